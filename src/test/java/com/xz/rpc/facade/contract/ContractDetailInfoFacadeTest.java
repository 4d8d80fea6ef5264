/*
 * Tests ContractDetailInfoFacade, whose details belong to a contract whose contract_money is kept
 * equal to the sum of the detail totals on add, update, delete and subcontract copy. Contracts,
 * goods and root orgs come from helpers in the sibling contract tests. Saves are refused when the
 * model, contract or dates are missing, when detail and contract do not match, or once the
 * contract is in status 2; status 8 makes details visible to other orgs for listing and
 * subcontracting, and a bidding offer can be turned into a detail.
 */
package com.xz.rpc.facade.contract;

import static com.xz.rpc.facade.contract.ContractInfoFacadeTest.addContract;
import static com.xz.rpc.facade.contract.ProjectInfoFacadeTest.map;
import static com.xz.rpc.facade.contract.ProjectInfoFacadeTest.uniqueRoot;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import com.xz.facade.api.ContractDetailInfoFacade;
import com.xz.model.po.ContractDetailInfo;
import com.xz.model.vo.ContractInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ContractDetailInfoFacadeTest extends ProviderTestBase {

    /**
     * Builds a save model with fixed effective and end dates, so only ids and money differ between
     * cases.
     */
    static ContractInfoModel detail(Integer id, Integer contractId, Integer goodsId, String money) {
        ContractDetailInfo d = new ContractDetailInfo();
        d.setId(id);
        d.setContractInfoId(contractId);
        d.setGoodsInfoId(goodsId);
        d.setTotalMoney(new BigDecimal(money));
        d.setEffectiveDateStr("2024-02-01");
        d.setEndDateStr("2024-03-01");
        ContractInfoModel m = new ContractInfoModel();
        m.setContractDetailInfo(d);
        return m;
    }

    /**
     * Third argument is always 11 here; only the message text of the result is returned.
     */
    static String save(ContractInfoModel m, int root, int user) {
        return facade(ContractDetailInfoFacade.class).addOrUpdateContractDetailInfo(m, root, 11, user).getString("msg");
    }

    /**
     * Reads contract_money straight from the table, cut to an int for comparison.
     */
    static int money(Integer contractId) {
        return jdbc().queryForObject("SELECT contract_money FROM contract_info WHERE id = ?", BigDecimal.class, contractId).intValue();
    }

    static Integer lastDetail(Integer contractId) {
        return jdbc().queryForObject("SELECT MAX(id) FROM contract_detail_info WHERE contract_info_id = ?", Integer.class, contractId);
    }

    @Test
    public void detailsAreAddedUpdatedListedAndDeletedKeepingTheContractMoney() {
        ContractDetailInfoFacade f = facade(ContractDetailInfoFacade.class);
        int root = uniqueRoot();
        Integer contract = addContract(root, "G" + root, 1);
        Integer goods = GoodsInfoFacadeTest.addGoods(root, "明细货物" + root);
        assertEquals("保存成功！", save(detail(null, contract, goods, "50"), root, 7));
        assertEquals("保存成功！", save(detail(null, contract, goods, "30"), root, 7));
        // 50 + 30 = 80.
        assertEquals(80, money(contract));
        Integer id = lastDetail(contract);

        // Page rows carry the goods name and unit and the contract code along with the detail.
        ContractDetailInfo first = f.findContractDetailInfoForPage(map("orgRootId", root, "curPostion", 0, "pageSize", 5)).get(0);
        assertEquals("明细货物" + root, first.getGoodsName());
        assertEquals("吨", first.getUnits());
        assertEquals("G" + root, first.getContractCode());
        assertEquals(Integer.valueOf(2), f.countContractDetailInfoForPage(map("orgRootId", root)));
        assertEquals(2, f.findContractDetailInfo(map("contractInfoId", contract)).size());
        assertEquals(Integer.valueOf(2), f.findContractDetailInfoCount(map("orgRootId", root)));
        assertEquals("合同G" + root, f.findCNameById(contract));

        assertEquals("保存成功！", save(detail(id, contract, goods, "70"), root, 7));
        // Changing the 30 detail to 70 gives 50 + 70 = 120.
        assertEquals(120, money(contract));
        assertEquals(70, f.getContractDetailInfoById(map("contractDetailInfoId", id, "orgRootId", root)).getTotalMoney().intValue());
        assertEquals("删除成功！", f.deleteContractDetailInfo(root, 7, singletonList(id)).getString("msg"));
        // Deleting the 70 detail leaves 50.
        assertEquals(50, money(contract));
        // Another root org is refused.
        assertEquals("非法操作！", f.deleteContractDetailInfo(root + 1, 7, singletonList(lastDetail(contract))).getString("msg"));
        f.deleteContractDetailInfoByContractInfoId(map("contractInfoId", contract, "orgRootId", root));
        assertEquals(Integer.valueOf(0), f.findContractDetailInfoCount(map("contractInfoId", contract)));
    }

    @Test
    public void detailSaveChecksTheModelTheContractItsStatusAndDates() {
        ContractDetailInfoFacade f = facade(ContractDetailInfoFacade.class);
        int root = uniqueRoot();
        Integer a = addContract(root, "H1" + root, 1);
        Integer b = addContract(root, "H2" + root, 1);
        assertEquals("保存的明细信息不存在！", save(new ContractInfoModel(), root, 7));
        // User 8 gets the missing-contract message where user 7 succeeds, so the contract lookup
        // depends on the user argument as well as the root.
        assertEquals("主合同信息不存在！", save(detail(null, a, 1, "1"), root, 8));
        ContractInfoModel noDate = detail(null, a, 1, "1");
        noDate.getContractDetailInfo().setEffectiveDateStr("");
        assertEquals("生效日期不能为空！", save(noDate, root, 7));
        save(detail(null, a, 1, "1"), root, 7);
        // An existing detail sent under a different contract, and an id that does not exist, both
        // get the mismatch message.
        assertEquals("合同主信息与明细信息不匹配！", save(detail(lastDetail(a), b, 1, "1"), root, 7));
        assertEquals("合同主信息与明细信息不匹配！", save(detail(-1, a, 1, "1"), root, 7));
        jdbc().update("UPDATE contract_info SET contract_status = 2 WHERE id = ?", a);
        // Status 2 blocks both changing and deleting details.
        assertEquals("合同已提交操作，无法修改明细信息！", save(detail(lastDetail(a), a, 1, "1"), root, 7));
        assertEquals("合同已提交操作，无法删除明细信息！", f.deleteContractDetailInfo(root, 7, singletonList(lastDetail(a))).getString("msg"));
    }

    @Test
    public void confirmedDetailsAreListedSubcontractedAndCountedForPlans() {
        ContractDetailInfoFacade f = facade(ContractDetailInfoFacade.class);
        int root = uniqueRoot();
        int other = root + 1;
        Integer contract = addContract(root, "K" + root, 1);
        save(detail(null, contract, 1, "40"), root, 7);
        save(detail(null, contract, 2, "60"), root, 7);
        // Status 8 makes the details show up for another org, as the queries with other below
        // show.
        jdbc().update("UPDATE contract_info SET contract_status = 8 WHERE id = ?", contract);
        List<ContractDetailInfo> confirmed = f.findContractInfoForPage(map("orgRootId", other));
        assertEquals(2, confirmed.size());
        assertEquals(Integer.valueOf(2), f.findContractInfoForPageCount(map("orgRootId", other)));
        assertEquals(2, f.getContractInfoByUserOrgRootId(map("orgRootId", root)).size());
        assertEquals(Integer.valueOf(2), f.countContractDetailInfoByContractCode(map("contractCode", "K" + root, "orgRootId", other)));
        List<Integer> ids = Arrays.asList(confirmed.get(0).getId(), confirmed.get(1).getId());
        assertEquals(2, f.findContractPerformanceByDetailIds(map("list", ids)).size());

        // The subcontract belongs to other and names other + 1 as shipper.
        jdbc().update("INSERT INTO contract_info (org_root_id, contract_code, contract_status, shipper_org_root) VALUES (?, ?, 1, ?)", other, "SK" + other, other + 1);
        Integer sub = jdbc().queryForObject("SELECT id FROM contract_info WHERE contract_code = ?", Integer.class, "SK" + other);
        assertEquals("转包的合同明细不存在！", f.addSubContractDetailInfo(Arrays.<Integer>asList(), sub, other, 12, 9).getString("msg"));
        assertEquals("合同主信息不存在！", f.addSubContractDetailInfo(ids, sub, root, 12, 9).getString("msg"));
        // Both details are copied, take the subcontract's shipper and set its money to 40 + 60 =
        // 100.
        assertEquals("保存成功 ！", f.addSubContractDetailInfo(ids, sub, other, 12, 9).getString("msg"));
        List<ContractDetailInfo> copied = f.findContractDetailInfoByContractCode(map("contractCode", "SK" + other));
        assertEquals(2, copied.size());
        assertEquals(Integer.valueOf(other + 1), copied.get(0).getShipperOrgRoot());
        assertEquals(100, money(sub));

        // Two plans for the same detail make the plan count 2.
        jdbc().update("INSERT INTO plan_info (contract_detail_info_id) VALUES (?), (?)", ids.get(0), ids.get(0));
        assertEquals(Integer.valueOf(2), f.getPlanInfoMaxCount(map("contractDetailInfoId", ids.get(0))));
        assertEquals(contract, f.findContractDetailInfoAllById(ids.get(0)).getContractInfoId());
    }

    @Test
    public void detailIsBuiltFromTheBiddingDetailOfAnOffer() {
        ContractDetailInfoFacade f = facade(ContractDetailInfoFacade.class);
        int root = uniqueRoot();
        Integer contract = addContract(root, "B" + root, 1);
        jdbc().update("INSERT INTO bidding_detail_info (distance, transport_price, offer_price, forwarding_unit, start_date)"
                + " VALUES ('800', '35.5', 710, ?, '2024-05-01')", "发货" + root);
        Integer bid = jdbc().queryForObject("SELECT id FROM bidding_detail_info WHERE forwarding_unit = ?", Integer.class, "发货" + root);
        jdbc().update("INSERT INTO my_offer_detailed (bidding_detailed_info_id) VALUES (?)", bid);
        Integer offer = jdbc().queryForObject("SELECT id FROM my_offer_detailed WHERE bidding_detailed_info_id = ?", Integer.class, bid);
        // A null contract, a null offer, a wrong root and a missing offer each get their own
        // message before anything is saved.
        assertEquals("系统异常，请稍后再试!", f.addBiddingDetailToContractDetailInfo(null, offer, root, 11, 7).getString("msg"));
        assertEquals("招标明细信息异常，请稍后再试!", f.addBiddingDetailToContractDetailInfo(contract, null, root, 11, 7).getString("msg"));
        assertEquals("系统异常，请稍候再试!", f.addBiddingDetailToContractDetailInfo(contract, offer, root + 1, 11, 7).getString("msg"));
        assertEquals("招标明细信息异常，请稍后再试!", f.addBiddingDetailToContractDetailInfo(contract, -1, root, 11, 7).getString("msg"));
        assertEquals("保存成功!", f.addBiddingDetailToContractDetailInfo(contract, offer, root, 11, 7).getString("msg"));
        // The offer price 710 becomes the detail total and the contract money, and the transport
        // price 35.5 becomes the unit price.
        assertEquals(710, money(contract));
        ContractDetailInfo d = f.findContractDetailInfo(map("contractInfoId", contract)).get(0);
        assertEquals("35.5", d.getUnitPrice());
        assertEquals(710, d.getTotalMoney().intValue());
        assertEquals("800", d.getDistance());
        assertEquals("B" + root, d.getContractCode());
        jdbc().update("UPDATE contract_info SET contract_status = 2 WHERE id = ?", contract);
        // Status 2 blocks adding from an offer too, so the detail count stays 1.
        assertEquals("合同已提交操作，无法新增明细信息！", f.addBiddingDetailToContractDetailInfo(contract, offer, root, 11, 7).getString("msg"));
        assertEquals(1, f.findContractDetailInfo(map("contractInfoId", contract)).size());
    }
}
