/*
 * Drives AccountCheckInfoFacade through the Dubbo reference from ProviderTestBase and checks its
 * replies against database rows read back through the support helpers. Settlement checks are
 * saved, edited and imported into; waybill checks are saved, previewed and edited; each rejection
 * message is tied to the input that triggers it. settlement(shipper, state, receivable, payable,
 * proxy invoice) builds a settlement, where state 3 is accepted and states 1 and 2 are refused.
 * model(id, checkId, comma-separated ids) builds the request, with a null id for a new check and a
 * stored id for an edit. The last test stubs the daily check-id counter in Redis and restores it.
 */
package com.xz.rpc.facade.account;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.AccountCheckInfoFacade;
import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.UserInfo;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import redis.clients.jedis.Jedis;

public class AccountCheckMakeTest extends AccountTestSupport {

    /**
     * ProviderTestBase caches one reference per interface, so every test shares a single proxy,
     * and the provider starts only on first use.
     */
    private final AccountCheckInfoFacade facade = facade(AccountCheckInfoFacade.class);

    /**
     * Compares with BigDecimal.compareTo so that scale is ignored: a column holding 150.50 still
     * matches "150.5", which equals would reject.
     */
    private static void assertAmount(String expected, Object actual) {
        assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual));
    }

    @Test
    public void saveAccountCheckInfoTotalsItsSettlementsAndMarksThem() {
        int shipper = org("承运甲" + ORG);
        // Amounts are receivable, payable and proxy invoice; together with s2 they sum to 150.5 =
        // 100 + 50.5, 120 = 80 + 40 and 10 = 10 + 0, the figures asserted on the saved row.
        int s1 = settlement(shipper, 3, "100", "80", "10");
        int s2 = settlement(shipper, 3, "50.5", "40", "0");
        String checkId = newCheckId();
        JSONObject jo = facade.saveAccountCheckInfo(7, ORG, model(null, checkId, s1 + "," + s2));
        assertEquals("保存成功！", jo.get("msg"));
        int id = accountId(checkId);
        Map<String, Object> row = account(id);
        assertAmount("150.5", row.get("receivable_total"));
        assertAmount("120", row.get("payable_total"));
        assertAmount("10", row.get("proxy_invoice_total"));
        assertAmount("1.5", row.get("difference_income"));
        // documents_total counts the settlements the check holds, here 2.
        assertEquals(2, row.get("documents_total"));
        assertEquals(1, row.get("account_check_status"));
        assertEquals(shipper, row.get("shipper"));
        assertEquals("承运甲" + ORG, row.get("shipper_name"));
        // The save records the newest check id in Redis, keyed by the id's first ten characters;
        // this is the same length as the "DZ" + yyyyMMdd key read in the last test.
        assertEquals(checkId, RedisUtil.get(checkId.substring(0, 10)));
        // Both settlements the check took are flagged is_account = 1 by the save.
        assertEquals(2, count("SELECT COUNT(*) FROM settlement_info WHERE id IN (?,?) AND is_account = 1", s1, s2));

        // editing adds a settlement; the ones already held are not doubled
        int s3 = settlement(shipper, 3, "1", "1", "1");
        // Only s3 is sent, yet the total becomes 151.5 = 150.5 + 1 and there are three detail
        // rows, so s1 and s2 were kept from the stored check.
        jo = facade.saveAccountCheckInfo(7, ORG, model(id, checkId, String.valueOf(s3)));
        assertEquals(true, jo.get("success"));
        assertAmount("151.5", account(id).get("receivable_total"));
        assertEquals(3, count("SELECT COUNT(*) FROM account_check_detail_info WHERE account_check_id = ?", id));

        // importing more settlements into it
        int s4 = settlement(shipper, 3, "2", "2", "2");
        // The import names the check by its own id; out_car reaches 4 for s1 to s4, and payable
        // becomes 123 = 80 + 40 + 1 + 2.
        assertEquals("导入成功！", facade.importAccountCheckDetailInfo(7, ORG, Arrays.asList(s4), id).get("msg"));
        assertEquals(4, account(id).get("out_car"));
        assertAmount("123", account(id).get("payable_total"));
        // A settlement in state 2 is refused on import, just as state 1 is refused on save.
        List<Integer> unaudited = Arrays.asList(settlement(shipper, 2, "1", "1", "1"));
        assertEquals("导入的明细关联的对账单未审核通过！", facade.importAccountCheckDetailInfo(7, ORG, unaudited, id).get("msg"));
        // ORG + 1 is another org root, so the lookup of the check is scoped by org and reports the
        // check missing.
        assertEquals("对账单信息不存在！", facade.importAccountCheckDetailInfo(7, ORG + 1, Arrays.asList(s4), id).get("msg"));
        // Status 2 is set by hand; from then on, both import and save refuse to change the check.
        jdbc().update("UPDATE account_check_info SET account_check_status = 2 WHERE id = ?", id);
        assertEquals("对账单已提交审核或已审核通过！", facade.importAccountCheckDetailInfo(7, ORG, Arrays.asList(s4), id).get("msg"));
        assertEquals("对账单已提交审核或已审核通过！", facade.saveAccountCheckInfo(7, ORG, model(id, checkId, "")).get("msg"));
    }

    @Test
    public void saveAccountCheckInfoRejectsWhatItChecks() {
        int shipper = org("承运乙");
        int s1 = settlement(shipper, 3, "1", "1", "1");
        assertEquals("对账信息不存在！", facade.saveAccountCheckInfo(7, ORG, null).get("msg"));
        // A check id made only of spaces is refused like an empty one.
        assertEquals("对账单编号不能为空！", facade.saveAccountCheckInfo(7, ORG, model(null, " ", "1")).get("msg"));
        String checkId = newCheckId();
        assertEquals(true, facade.saveAccountCheckInfo(7, ORG, model(null, checkId, "" + s1)).get("success"));
        // Saving the same check id a second time is refused, and the reply carries flag 1 beside
        // the message.
        JSONObject again = facade.saveAccountCheckInfo(7, ORG, model(null, checkId, "" + s1));
        assertEquals("对账单已存在，请重新保存！", again.get("msg"));
        assertEquals(1, again.get("flag"));
        // A fresh check id with an empty settlement list is refused.
        assertEquals("结算单信息不能为空", facade.saveAccountCheckInfo(7, ORG, model(null, newCheckId(), "")).get("msg"));
        int other = settlement(org("承运丙"), 3, "1", "1", "1");
        // Settlements of two different shippers cannot share one check.
        assertEquals("所选择的结算单的承运方不一样，不能对账",
                facade.saveAccountCheckInfo(7, ORG, model(null, newCheckId(), s1 + "," + other)).get("msg"));
        // A settlement in state 1 is refused with the same message as state 2.
        int draft = settlement(shipper, 1, "1", "1", "1");
        assertEquals("导入的明细关联的对账单未审核通过！",
                facade.saveAccountCheckInfo(7, ORG, model(null, newCheckId(), "" + draft)).get("msg"));
        // The id -1 matches no stored check, so the edit reports the check missing even though
        // checkId itself exists.
        assertEquals("对账单信息不存在！", facade.saveAccountCheckInfo(7, ORG, model(-1, checkId, "")).get("msg"));
    }

    @Test
    public void importSettlementsCollectsTheUsableOnesAndSumsThem() throws Exception {
        int shipper = org("承运丁");
        // held belongs to the check made next, so the import meets it as a settlement the check
        // already owns.
        int held = settlement(shipper, 3, "10", "8", "0");
        String checkId = newCheckId();
        facade.saveAccountCheckInfo(7, ORG, model(null, checkId, "" + held));
        int account = accountId(checkId);
        int free = settlement(shipper, 3, "20", "16", "1");
        int draft = settlement(shipper, 1, "40", "32", "0");
        int chosen = settlement(shipper, 3, "5", "4", "0");
        // held, free and draft go in as the import list, and chosen comes as a comma string of
        // ids; draft is in state 1.
        JSONObject jo = facade.importSettlements(Arrays.asList(held, free, draft), String.valueOf(chosen), account);
        assertEquals("成功导入了 1 条数据", jo.get("msg"));
        // The list holds the check's own settlement first, then the chosen one, then the imported
        // one; draft is left out, and the reply reports one row imported.
        assertEquals(Arrays.asList(held, chosen, free), jo.get("settlementIdList"));
        Map<?, ?> sums = (Map<?, ?>) jo.get("data");
        // The sums cover every listed settlement: 35 = 10 + 5 + 20 and 28 = 8 + 4 + 16; draft's 40
        // and 32 are not added.
        assertAmount("35", sums.get("receivableTotal"));
        assertAmount("28", sums.get("payableTotal"));
        // Read through Number so the assertion does not depend on which boxed type the count
        // arrives as.
        assertEquals(3L, ((Number) sums.get("documentsTotal")).longValue());
        int elsewhere = settlement(org("承运戊"), 3, "1", "1", "1");
        // With no chosen ids and no check id, the shipper check still runs and refuses free and
        // elsewhere together.
        assertEquals("导入的结算单存在多个承运方", facade.importSettlements(Arrays.asList(free, elsewhere), null, null).get("msg"));
    }

    @Test
    public void saveWaybillAccountTotalsTheSettlementsOfItsWaybills() throws Exception {
        int entrust = org("委托甲");
        // Both waybills share entrust and goods 3, which a waybill check requires.
        int w1 = waybill(entrust, 3);
        int w2 = waybill(entrust, 3);
        // Not chartered, so customer_price 100 counts, with 30 forwarded and 29.5 arrived.
        insert("INSERT INTO settlement_info (org_root_id, root_waybill_info_id, is_chartered, customer_price, forwarding_tonnage,"
                + " arrive_tonnage, loss_tonnage) VALUES (?,?,0,100,30,29.5,0.5)", ORG, w1);
        // Chartered, so chartered_price 70 counts and customer_price 999 does not; receivable
        // becomes 100 + 70 = 170. arrive_tonnage is left null here, so the arrived total stays
        // 29.5.
        insert("INSERT INTO settlement_info (org_root_id, root_waybill_info_id, is_chartered, chartered_price, customer_price,"
                + " forwarding_tonnage) VALUES (?,?,1,70,999,20)", ORG, w2);
        UserInfo user = new UserInfo();
        user.setId(8);
        user.setOrgRootId(ORG);
        String checkId = newCheckId();
        JSONObject jo = facade.saveWaybillAccount(user, model(null, checkId, w1 + "," + w2), null);
        assertEquals("保存成功！", jo.get("msg"));
        int id = accountId(checkId);
        Map<String, Object> row = account(id);
        assertAmount("170", row.get("receivable_total"));
        // A waybill check keeps payable at 0; forwarded tonnage is 30 + 20 = 50.
        assertAmount("0", row.get("payable_total"));
        assertAmount("50", row.get("forwarding_tonnage"));
        assertAmount("29.5", row.get("arrive_tonnage"));
        assertEquals(2, row.get("out_car"));
        assertEquals(2, row.get("account_type"));
        assertEquals(2, count("SELECT COUNT(*) FROM waybill_info WHERE id IN (?,?) AND is_account = 1", w1, w2));
        // The ids come back in the order the details were saved.
        assertEquals(Arrays.asList(w1, w2), facade.getWaybillInfoIdListOfWaybillAccount(id));

        // the totals the account would have with one more waybill, without saving
        int w3 = waybill(entrust, 3);
        insert("INSERT INTO settlement_info (org_root_id, root_waybill_info_id, is_chartered, customer_price) VALUES (?,?,0,1)", ORG, w3);
        // Nothing is saved here; the figures are the stored 170 plus w3's 1, over three documents.
        AccountCheckInfo preview = facade.calculateRelatedDataForWaybillAccount(id, new ArrayList<>(Arrays.asList(w3)));
        assertAmount("171", preview.getReceivableTotal());
        assertEquals(Integer.valueOf(3), preview.getDocumentsTotal());

        // editing replaces the details with the old and the chosen waybills
        assertEquals(true, facade.saveWaybillAccount(user, model(id, checkId, "" + w3), null).get("success"));
        assertEquals(3, count("SELECT COUNT(*) FROM account_check_detail_info WHERE account_check_id = ?", id));
        assertAmount("171", account(id).get("receivable_total"));

        // importing waybills: the account's own, then the chosen ones
        JSONObject imported = facade.importWaybills(Collections.<Integer>emptyList(), "77", id);
        // 77 is not a waybill this test made, yet it is appended after the check's own waybills;
        // with an empty import list, nothing counts as imported.
        assertEquals(Arrays.asList(w1, w2, w3, 77), imported.get("settlementIdList"));
        assertEquals("成功导入了 0 条数据", imported.get("msg"));

        // Goods 4 differs from the goods 3 that w1 carries.
        int otherGoods = waybill(entrust, 4);
        assertEquals("所选运单的委托方和货物必须一样",
                facade.saveWaybillAccount(user, model(null, newCheckId(), w1 + "," + otherGoods), null).get("msg"));
        // An empty check id is refused for waybill checks as well.
        assertEquals("对账单编号不能为空！", facade.saveWaybillAccount(user, model(null, "", "" + w1), null).get("msg"));
    }

    @Test
    public void newAccountCheckIdFollowsTodaysLastOne() {
        // The counter key is "DZ" followed by today's yyyyMMdd.
        String key = "DZ" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        // The current value is kept so the finally block can put it back.
        Object before = RedisUtil.get(key);
        try {
            // With the last id ending in 0041, the next is 0042; both getters are expected to give
            // 0042 from the same stored value.
            RedisUtil.set(key, key + "0041");
            assertEquals(key + "0042", facade.getNewAccountCheckId());
            assertEquals(key + "0042", facade.getNewAccountCheckIdFa());
            // An empty stored value restarts the sequence at 0001.
            RedisUtil.set(key, "");
            assertEquals(key + "0001", facade.getNewAccountCheckId());
        } finally {
            try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
                if (before == null) {
                    jedis.del(key);
                } else {
                    jedis.set(key, before.toString());
                }
            }
        }
    }
}
