/*
 * Runs the contract facade end to end against the provider and its database. Helpers build a
 * contract model, save it through addOrUpdateContractInfo, and read ids and statuses back with
 * direct SQL. Each test takes a random root org from ProjectInfoFacadeTest.uniqueRoot, so rows
 * from different tests stay apart, and the shipper side is always root + 1. The tests follow
 * contract_status as the facade moves it: 1 after saving, 2 submitted, 3 rejected, 4 approved, 5
 * sent, 6 retracted, 8 confirmed and 9 after updateContractStatusByConIds. Submitting needs a
 * contract_detail_info row, which addDetail inserts directly.
 */
package com.xz.rpc.facade.contract;

import static com.xz.rpc.facade.contract.ProjectInfoFacadeTest.map;
import static com.xz.rpc.facade.contract.ProjectInfoFacadeTest.uniqueRoot;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.ContractInfoFacade;
import com.xz.model.po.ContractInfo;
import com.xz.model.vo.ContractInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ContractInfoFacadeTest extends ProviderTestBase {

    /**
     * Builds an unsaved contract for root with yyyy-MM-dd dates that pass the date checks. Shipper
     * and shipper root are both root + 1, and cooperate sets the cooperate status. Save inserts
     * the contract when id is null and updates it otherwise.
     */
    static ContractInfoModel model(Integer id, String code, int root, int cooperate) {
        ContractInfo c = new ContractInfo();
        c.setId(id);
        c.setContractCode(code);
        c.setContractName("合同" + code);
        c.setSignDateStr("2024-01-02");
        c.setEffectiveDateStr("2024-01-03");
        c.setEndDateStr("2024-12-31");
        c.setEntrustOrgRoot(root);
        c.setShipper(root + 1);
        c.setShipperOrgRoot(root + 1);
        c.setCooperateStatus(cooperate);
        c.setCurrency("CNY");
        ContractInfoModel m = new ContractInfoModel();
        m.setContractInfo(c);
        return m;
    }

    /**
     * Calls addOrUpdateContractInfo with 11 as the third argument and returns only the msg string
     * of the result, so tests assert on the facade's message text.
     */
    static String save(ContractInfoModel m, int root, int user) {
        return facade(ContractInfoFacade.class).addOrUpdateContractInfo(m, root, 11, user).getString("msg");
    }

    /** A main contract that root org {@code root} (user 7) makes with shipper root {@code root + 1}. */
    static Integer addContract(int root, String code, int cooperate) {
        // The save result carries no id, so the id is read back by root and code; the
        // duplicate-code check in the first test keeps that pair unique.
        assertEquals("保存成功！", save(model(null, code, root, cooperate), root, 7));
        return jdbc().queryForObject("SELECT id FROM contract_info WHERE org_root_id = ? AND contract_code = ?", Integer.class, root, code);
    }

    static void addDetail(int contractId, int root) {
        // Writes a detail row with total_money 10 straight to the table. Submitting needs such a
        // row; an update copies the new contract name into it, and a delete removes it.
        jdbc().update("INSERT INTO contract_detail_info (contract_info_id, org_root_id, create_user, total_money) VALUES (?, ?, 7, 10)", contractId, root);
    }

    static Integer status(Integer id) {
        // Reads contract_status from the table rather than through the facade, so each transition
        // can be checked directly.
        return jdbc().queryForObject("SELECT contract_status FROM contract_info WHERE id = ?", Integer.class, id);
    }

    @Test
    public void contractIsSavedListedUpdatedAndLookedUp() {
        ContractInfoFacade f = facade(ContractInfoFacade.class);
        int root = uniqueRoot();
        Integer id = addContract(root, "C" + root, 1);
        // Page 0 with size 5 for this root holds only this contract. It comes back with status 1,
        // classify 1 and zero contract money, although the model set none of these.
        ContractInfo c = f.findContractInfoForPage(map("orgRootId", root, "curPostion", 0, "pageSize", 5)).get(0);
        assertEquals(Integer.valueOf(1), c.getContractStatus());
        assertEquals(Integer.valueOf(1), c.getContractClassify());
        assertEquals(0, BigDecimal.ZERO.compareTo(c.getContractMoney()));
        // The code filter "C" still finds the contract, so the count matches a partial code rather
        // than the exact one.
        assertEquals(Integer.valueOf(1), f.countContractInfoForPage(map("orgRootId", root, "contractCode", "C")));
        // A new contract reusing a code under the same root is refused.
        assertEquals("合同编号已存在，请重新填写！", save(model(null, "C" + root, root, 1), root, 7));

        ContractInfoModel upd = model(id, "C" + root, root, 2);
        upd.getContractInfo().setContractName("改名");
        // User 8 did not create the contract, so the update reports it as missing; edits are tied
        // to the creating user 7.
        assertEquals("修改的合同信息不存在！", save(upd, root, 8));
        // A null code is refused on update as well as on insert.
        assertEquals("合同编号不能为空！", save(model(id, null, root, 2), root, 7));
        // The detail row goes in before the successful update so the test can show the new name
        // reaching contract_detail_info.
        addDetail(id, root);
        assertEquals("保存成功！", save(upd, root, 7));
        assertEquals("改名", f.getContractInfoById(map("contractInfoId", id, "orgRootId", root)).getContractName());
        assertEquals("改名", jdbc().queryForObject("SELECT contract_name FROM contract_detail_info WHERE contract_info_id = ?", String.class, id));
        // The update also stored cooperate status 2 from the edited model.
        assertEquals(Integer.valueOf(2), f.findCooperateStatusByContractInfoId(id));
        assertEquals(1, f.findContractInfoByIds(map("list", singletonList(id), "orgRootId", root)).size());
        assertEquals(id, f.getBaseContractInfoByIds(singletonList(id)).get(0).getId());
        assertEquals(id, f.findContractInfoByOrgRootId(singletonList(root)).get(0).getId());
        assertEquals(id, f.findContractInfoByCustomerOrgRootId(root).getId());
        Integer detailId = jdbc().queryForObject("SELECT id FROM contract_detail_info WHERE contract_info_id = ?", Integer.class, id);
        assertEquals(id, f.findConInfoIdByConDInfoId(detailId).getId());
    }

    @Test
    public void saveChecksDatesAndDeleteOnlyEditableContracts() {
        ContractInfoFacade f = facade(ContractInfoFacade.class);
        int root = uniqueRoot();
        ContractInfoModel m = model(null, "D" + root, root, 1);
        // Each save shows which check comes first. A slash date fails the format check. Once the
        // end date is blank, the end-date message wins. Once the sign date is null, the sign-date
        // message wins. So the sign-date check runs first, then the end-date check, then the
        // format check.
        m.getContractInfo().setEffectiveDateStr("2024/01/03");
        assertEquals("日期格式错误！", save(m, root, 7));
        m.getContractInfo().setEndDateStr("");
        assertEquals("截止日期不能为空！", save(m, root, 7));
        m.getContractInfo().setSignDateStr(null);
        assertEquals("合同签订日期不能为空！", save(m, root, 7));
        // A model with no ContractInfo gets its own not-exists message.
        assertEquals("保存的合同信息不存在！", save(new ContractInfoModel(), root, 7));

        Integer a = addContract(root, "D1" + root, 1);
        Integer b = addContract(root, "D2" + root, 1);
        addDetail(a, root);
        // contract_status is set to 2 by SQL to mark b as submitted without going through the
        // facade.
        jdbc().update("UPDATE contract_info SET contract_status = 2 WHERE id = ?", b);
        assertEquals("合同已提交审核，无法删除！", f.deleteContractInfo(singletonList(b), root, 7).getString("msg"));
        // One submitted contract in a list refuses the whole delete. Contract a survives, as its
        // later successful delete shows.
        assertEquals("合同已提交审核，无法删除！", f.deleteContractInfo(Arrays.asList(a, b), root, 7).getString("msg"));
        // Deletes are scoped to the creating user too: user 8 finds nothing to delete.
        assertEquals("合同信息不存在，无法删除！", f.deleteContractInfo(singletonList(a), root, 8).getString("msg"));
        assertEquals("删除成功！", f.deleteContractInfo(singletonList(a), root, 7).getString("msg"));
        // Deleting removes the contract and its detail rows.
        assertNull(f.getContractInfoById(map("contractInfoId", a)));
        assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT COUNT(*) FROM contract_detail_info WHERE contract_info_id = ?", Integer.class, a));
    }

    @Test
    public void contractIsSubmittedAuditedRetractedSentAndConfirmedWithLogs() {
        ContractInfoFacade f = facade(ContractInfoFacade.class);
        int root = uniqueRoot();
        int other = root + 1;
        Integer id = addContract(root, "E" + root, 1);
        List<Integer> ids = singletonList(id);
        // The last argument of operateContractInfo is the operation code. Null and 3 are refused;
        // 2 submits, 5 sends and 6 retracts, as the later calls show.
        assertEquals("操作类型不能为空", f.operateContractInfo(7, root, ids, null).getString("msg"));
        assertEquals("操作类型不存在", f.operateContractInfo(7, root, ids, 3).getString("msg"));
        // Ownership is checked before details. User 8, and a confirming root + 2 that is not the
        // shipper, see the contract as missing even though it has no detail yet.
        assertEquals("合同信息不存在！", f.operateContractInfo(8, root, ids, 2).getString("msg"));
        assertEquals("合同信息不存在！", f.contractAudit(8, root, ids, "同意", 1).getString("msg"));
        assertEquals("合同信息不存在！", f.contractConfirm(9, root + 2, 2, id, 77, "好", 1).getString("msg"));
        // Submitting without any detail row is refused.
        assertEquals("请添加合同明细！", f.operateContractInfo(7, root, ids, 2).getString("msg"));
        addDetail(id, root);
        assertEquals("操作成功", f.operateContractInfo(7, root, ids, 2).getString("msg"));
        // A second submit of a submitted contract is refused.
        assertEquals("合同已提交审核！", f.operateContractInfo(7, root, ids, 2).getString("msg"));
        // Audit result 2 with an opinion rejects the contract, and its status becomes 3.
        assertEquals("审核成功！", f.contractAudit(7, root, ids, "退回", 2).getString("msg"));
        assertEquals(Integer.valueOf(3), status(id));
        // Retract works only while the contract waits for confirmation, which is status 5.
        assertEquals("合同等待确认时方可撤回！", f.operateContractInfo(7, root, ids, 6).getString("msg"));
        // A rejected contract can be submitted again, and audit result 1 approves it, giving
        // status 4.
        f.operateContractInfo(7, root, ids, 2);
        f.contractAudit(7, root, ids, "同意", 1);
        assertEquals(Integer.valueOf(4), status(id));
        // Approving an already approved contract is refused.
        assertEquals("合同已审核！", f.contractAudit(7, root, ids, "同意", 1).getString("msg"));
        // Send moves an approved contract to 5 and writes a my_messages row with message_sign 1
        // for the shipper root, checked below.
        assertEquals("操作成功", f.operateContractInfo(7, root, ids, 5).getString("msg"));
        assertEquals(Integer.valueOf(5), status(id));
        // Template for reading one column of this contract's message row; %s picks the column.
        String message = "SELECT %s FROM my_messages WHERE owned_module_business_id = '" + id + "' AND message_sign = 1";
        assertEquals(Integer.valueOf(other), jdbc().queryForObject(String.format(message, "receive_person"), Integer.class));
        // Once status is 5, sending again is refused.
        assertEquals("合同已确认或未审核通过！", f.operateContractInfo(7, root, ids, 5).getString("msg"));
        assertEquals("操作成功", f.operateContractInfo(7, root, ids, 6).getString("msg"));
        assertEquals(Integer.valueOf(6), status(id));
        // stands for a second submit, approval and send, which would add a second message
        jdbc().update("UPDATE contract_info SET contract_status = 5 WHERE id = ?", id);

        // The shipper root, not the entrust root, sees the sent contract in its receive count,
        // list and detail lookup.
        assertEquals(Integer.valueOf(1), f.countReceiveContractInfoForPage(map("orgRootId", other)));
        assertEquals(id, f.findReceiveContractInfoForPage(map("orgRootId", other)).get(0).getId());
        assertEquals(id, f.getReceiveContractInfoById(map("contractInfoId", id, "orgRootId", other)).getId());
        // User 9 of the shipper root confirms with project 77 and an opinion. Status becomes 8, 77
        // is stored as the shipper project, and the message's handle_person becomes 9.
        assertEquals("已成功确认！", f.contractConfirm(9, other, 2, id, 77, "好", 1).getString("msg"));
        assertEquals(Integer.valueOf(8), status(id));
        // A second confirmation is refused.
        assertEquals("合同已确认！", f.contractConfirm(9, other, 2, id, 77, "好", 1).getString("msg"));
        assertEquals(Integer.valueOf(77), f.getContractInfoById(map("contractInfoId", id)).getShipperProject());
        assertEquals(Integer.valueOf(9), jdbc().queryForObject(String.format(message, "handle_person"), Integer.class));

        // submit, reject, submit, approve, send, retract, confirm
        assertEquals(Integer.valueOf(7), f.countContractLogForPage(map("contractInfoId", id)));
        List<Map<String, Object>> logs = f.findContractLogForPage(map("contractInfoId", id));
        // Logs come back in operation order, so index 6 is the confirmation carrying the opinion
        // "好".
        assertEquals("好", logs.get(6).get("opinion"));
    }

    @Test
    public void confirmedContractsShowInTheViewsAndCanBeSubcontractedAndClosed() {
        ContractInfoFacade f = facade(ContractInfoFacade.class);
        int root = uniqueRoot();
        int other = root + 1;
        // Cooperate status 2 skips send and confirm: one approval below takes the contract
        // straight to status 8.
        Integer id = addContract(root, "F" + root, 2);
        addDetail(id, root);
        f.operateContractInfo(7, root, singletonList(id), 2);
        f.contractAudit(7, root, singletonList(id), "同意", 1);
        assertEquals(Integer.valueOf(8), status(id));
        // A confirmed contract shows in the shipper's performance view and receive lists. It also
        // counts in the entrust root's reorder-settlement count, and the settlement list finds it
        // under the shipper root.
        assertEquals(1, f.findContractPerformanceInfo(map("orgRootId", other)).size());
        assertEquals(Integer.valueOf(1), f.countContractInfoReOrderSettlementForPage(map("orgRootId", root)));
        assertEquals(id, f.findContractInfoReOrderSettlementForPage(map("orgRootId", other)).get(0).getId());
        assertEquals(Integer.valueOf(1), f.getContractInfoCountForReceive(map("orgRootId", other)));
        assertEquals(id, f.getContractInfoListForReceive(map("orgRootId", other)).get(0).getId());

        // The shipper root builds a subcontract. An empty code is refused first. Then a code
        // without a subContractCode naming a valid contract is refused.
        ContractInfoModel sub = model(null, "", other, 1);
        assertEquals("合同编号不能为空！", f.addOrUpdateSubContractInfo(sub, other, 12, 9).getString("msg"));
        sub.getContractInfo().setContractCode("S" + other);
        assertEquals("被转包的合同无效或不存在！", f.addOrUpdateSubContractInfo(sub, other, 12, 9).getString("msg"));
        // Naming the confirmed main contract's code lets the save succeed, and the new row lists
        // the shipper root as entrust.
        sub.getContractInfo().setSubContractCode("F" + root);
        assertEquals("保存成功！", f.addOrUpdateSubContractInfo(sub, other, 12, 9).getString("msg"));
        // The model still has a null id, so this second save is a new insert and hits the
        // duplicate-code check.
        assertEquals("合同编号已存在，请重新填写！", f.addOrUpdateSubContractInfo(sub, other, 12, 9).getString("msg"));
        ContractInfo s = f.findSubcontractedContractInfoForPage(map("orgRootId", other)).get(0);
        assertEquals(Integer.valueOf(other), s.getEntrust());
        assertEquals("CNY", s.getCurrency());
        assertEquals(Integer.valueOf(1), f.countSubcontractedContractInfoForPage(map("orgRootId", other)));
        // saving a submitted subcontract again keeps its status and create time
        jdbc().update("UPDATE contract_info SET contract_status = 2, create_time = '2024-01-02' WHERE id = ?", s.getId());
        // Setting the id turns the next save into an update of the submitted subcontract.
        sub.getContractInfo().setId(s.getId());
        sub.getContractInfo().setContractName("renamed");
        assertEquals("保存成功！", f.addOrUpdateSubContractInfo(sub, other, 12, 9).getString("msg"));
        assertEquals(Integer.valueOf(2), status(s.getId()));
        // DATE() compares only the day, so the time part of create_time does not affect the check.
        assertEquals("2024-01-02", jdbc().queryForObject("SELECT DATE(create_time) FROM contract_info WHERE id = ?", String.class, s.getId()));

        // Closes the confirmed main contract, moving its status from 8 to 9.
        assertEquals("操作成功!", f.updateContractStatusByConIds(singletonList(id), 7).getString("msg"));
        assertEquals(Integer.valueOf(9), status(id));
    }
}
