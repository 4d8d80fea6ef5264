/*
 * Covers what happens to account checks after they are made. This includes status moves by operate
 * and audit, field and status updates, deletion of checks and of their settlement or waybill
 * details, lists and counts, print and export data, and the monthly report. Most tests build rows
 * directly in SQL with check() and then call AccountCheckInfoFacade over Dubbo. The results are
 * read back from the database. The counts and report figures hold only if ORG has no checks left
 * by other tests.
 */
package com.xz.rpc.facade.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.AccountCheckInfoFacade;
import com.xz.model.po.AccountCheckDetailInfo;
import com.xz.model.po.AccountCheckInfo;
import com.xz.model.po.UserInfo;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class AccountCheckUpkeepTest extends AccountTestSupport {

    private final AccountCheckInfoFacade facade = facade(AccountCheckInfoFacade.class);

    /** A settlement account check of ORG in the given status holding the given settlements. */
    private int check(int status, int... settlements) {
        // Only the status varies. account_type 1, make_user 5 and the fixed totals (payable 7, the
        // rest 0) are what the report and print tests count on. make_time falls in the third month
        // of the year the reports query, so every check lands at array index 2.
        int id = insert("INSERT INTO account_check_info (account_check_id, account_check_status, account_type, org_root_id, make_user,"
                + " make_time, payable_total, receivable_total, proxy_invoice_total, out_car, documents_total, difference_income)"
                + " VALUES (?,?,1,?,?,'2031-03-05',7,0,0,0,0,0)",
                newCheckId(), status, ORG, 5);
        // Details link by settlement_info_id only; the settlement's own is_account flag is left as
        // it was.
        for (int s : settlements) {
            insert("INSERT INTO account_check_detail_info (account_check_id, settlement_info_id) VALUES (?,?)", id, s);
        }
        return id;
    }

    /**
     * Takes keys and values in alternating order; an odd number of arguments throws on kv[i + 1].
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Reads the status through count(), which here returns the single column's value rather than a
     * number of rows.
     */
    private static int status(int id) {
        return count("SELECT account_check_status FROM account_check_info WHERE id = ?", id);
    }

    @Test
    public void operateAndAuditMoveTheStatus() {
        // A settlement of shipper 1 in state 3, marked as taken by hand because check() only
        // writes the detail row.
        int s = settlement(1, 3, "1", "1", "1");
        jdbc().update("UPDATE settlement_info SET is_account = 1 WHERE id = ?", s);
        int id = check(1, s);
        List<Integer> ids = Arrays.asList(id);
        // 9 is not an operation the facade accepts.
        assertEquals("当前操作无效！", facade.operateAccountCheckInfo(5, ORG, ids, 9).get("msg"));
        // Status 1 is neither submitted nor audited, so operation 3 and the audit are both
        // refused.
        assertEquals("对账单已审核或未提交审核！", facade.operateAccountCheckInfo(5, ORG, ids, 3).get("msg"));
        assertEquals("对账单已审核或未提交审核！", facade.auditAccountCheckInfo(5, ORG, ids, 1, "ok").get("msg"));
        // Operation 2 submits the check, moving it from status 1 to 2.
        assertEquals("操作成功！", facade.operateAccountCheckInfo(5, ORG, ids, 2).get("msg"));
        assertEquals(2, status(id));
        // Operation 4 is refused while the check is in status 2.
        assertEquals("对账单已提交审核或已审核！", facade.operateAccountCheckInfo(5, ORG, ids, 4).get("msg"));

        // approval: every settlement's loading is done (cooperate status 2), so the check is confirmed (6)
        assertEquals("操作成功！", facade.auditAccountCheckInfo(5, ORG, ids, 1, "同意").get("msg"));
        assertEquals(6, status(id));
        // The approval's opinion text is logged under audit result 1.
        assertEquals("同意", jdbc().queryForObject("SELECT audit_opinion FROM account_check_audit_log_info"
                + " WHERE account_check_id = ? AND audit_result = 1", String.class, id));
        // Approval also adds one evaluation row of bill_type 2, keyed by the check's
        // account_check_id as bill_no.
        assertEquals(1, count("SELECT COUNT(*) FROM evaluation_enterprice e JOIN account_check_info a"
                + " ON a.account_check_id = e.bill_no WHERE a.id = ? AND e.bill_type = 2", id));

        // rejection (4), then deletion frees the settlement
        jdbc().update("UPDATE account_check_info SET account_check_status = 2 WHERE id = ?", id);
        // Status is put back to 2 by hand so a second audit can run; result 2 rejects the check,
        // giving status 4.
        facade.auditAccountCheckInfo(5, ORG, ids, 2, "不同意");
        assertEquals(4, status(id));
        // From status 4, operation 4 deletes the check and its details and sets the settlement's
        // is_account back to 0.
        assertEquals("操作成功！", facade.operateAccountCheckInfo(5, ORG, ids, 4).get("msg"));
        assertEquals(0, count("SELECT COUNT(*) FROM account_check_info WHERE id = ?", id));
        assertEquals(0, count("SELECT COUNT(*) FROM account_check_detail_info WHERE account_check_id = ?", id));
        assertEquals(0, count("SELECT is_account FROM settlement_info WHERE id = ?", s));
    }

    @Test
    public void updatesAndDeletes() throws Exception {
        int id = check(1);
        AccountCheckInfo change = new AccountCheckInfo();
        change.setId(id);
        change.setRemarks("备注" + id);
        // Only id and remarks are set, and the remark reads back under the same id and org root.
        facade.updateAccountCheckInfoById(change);
        Map<String, Object> key = map("accountCheckInfoId", id, "orgRootId", ORG);
        assertEquals("备注" + id, facade.getAccountCheckInfoById(key).getRemarks());
        int other = check(5);
        // The ids and the new status travel in one map; the checks start in different statuses, 1
        // and 5, and both end at 6.
        JSONObject jo = facade.updateAccountCheckStatusByIds(map("accountCheckInfoIdList", Arrays.asList(id, other),
                "accountCheckStatus", 6, "orgRootId", ORG));
        assertEquals("操作成功!", jo.get("msg"));
        assertEquals(6, status(id));
        assertEquals(6, status(other));

        Map<String, Integer> del = new HashMap<String, Integer>();
        del.put("accountCheckInfoId", other);
        del.put("orgRootId", ORG);
        // The delete takes the id and the org root in an Integer map.
        facade.deleteAccountCheckInfoById(del);
        assertEquals(0, count("SELECT COUNT(*) FROM account_check_info WHERE id = ?", other));

        // a settlement detail removed: the totals come again from the settlements left
        int s1 = settlement(1, 3, "10", "8", "1");
        int s2 = settlement(1, 3, "20", "16", "2");
        // check() set payable_total to 7, so the 16 seen after the delete comes from recomputing
        // over s2, not from 7 - 8.
        int acc = check(1, s1, s2);
        Map<String, Integer> dq = new HashMap<String, Integer>();
        dq.put("accountCheckInfoId", acc);
        // The lookup passes no org root; the first detail is s1's, since it was inserted first.
        int d1 = facade.getAccountCheckDetailData(dq).get(0).getId();
        assertEquals("删除成功！", facade.deleteAccountCheckDetailInfo(ORG, Arrays.asList(d1)).get("msg"));
        assertEquals(1, account(acc).get("out_car"));
        assertEquals(0, new BigDecimal("16").compareTo((BigDecimal) account(acc).get("payable_total")));
        // Deleting the same detail again is refused because it no longer exists.
        assertEquals("删除的对账单明细信息不存在！", facade.deleteAccountCheckDetailInfo(ORG, Arrays.asList(d1)).get("msg"));

        // a waybill detail removed: the waybill is free again and the totals come from the waybills left
        int entrust = org("委托乙");
        int w1 = waybill(entrust, 1);
        int w2 = waybill(entrust, 1);
        // Only w2 has a settlement; w1 has none and adds nothing to the totals.
        insert("INSERT INTO settlement_info (org_root_id, root_waybill_info_id, is_chartered, customer_price) VALUES (?,?,0,30)", ORG, w2);
        UserInfo user = new UserInfo();
        user.setId(5);
        user.setOrgRootId(ORG);
        String checkId = newCheckId();
        facade.saveWaybillAccount(user, model(null, checkId, w1 + "," + w2), null);
        int wacc = accountId(checkId);
        List<?> wdetails = (List<?>) facade.getDetaiWaybill(map("accountCheckInfoId", wacc)).get("list");
        int wd1 = ((AccountCheckDetailInfo) wdetails.get(0)).getId();
        // A null id list is refused before anything is deleted.
        assertEquals("请选择数据", facade.deleteAccountDetailWaybill(user, null).get("msg"));
        assertEquals("删除成功", facade.deleteAccountDetailWaybill(user, Arrays.asList(wd1)).get("msg"));
        // The first detail is w1's; deleting it frees w1, and the totals go to confirm_out_car and
        // confirm_price: one waybill, with w2's 30.
        assertEquals(0, count("SELECT is_account FROM waybill_info WHERE id = ?", w1));
        assertEquals(1, account(wacc).get("confirm_out_car"));
        assertEquals(0, new BigDecimal("30").compareTo((BigDecimal) account(wacc).get("confirm_price")));
    }

    @Test
    public void listsCountsAndDetails() throws Exception {
        int s = settlement(1, 3, "1", "1", "1");
        // The goods name set on the settlement is what the detail list reports.
        jdbc().update("UPDATE settlement_info SET goods_name = '煤' WHERE id = ?", s);
        int a = check(1);
        // The import runs while the check is in status 1, and status 3 is set only afterwards,
        // because import refuses a check that is submitted or approved.
        facade.importAccountCheckDetailInfo(5, ORG, Arrays.asList(s), a);
        jdbc().update("UPDATE account_check_info SET account_check_status = 3 WHERE id = ?", a);
        check(3);
        check(1);
        // Status 3 covers a and the bare check(3), so a page of size 1 from position 0 gives one
        // row while the count gives 2.
        Map<String, Object> q = map("orgRootId", ORG, "accountCheckStatus", 3, "curPostion", 0, "pageSize", 1);
        assertEquals(1, facade.findAccountCheckInfoForPage(q).size());
        assertEquals(Integer.valueOf(2), facade.countAccountCheckInfoForPage(q));
        Map<String, Integer> iq = new HashMap<String, Integer>();
        iq.put("orgRootId", ORG);
        iq.put("accountCheckStatus", 1);
        // Status 1 matches only the bare check(1), since a was moved to 3.
        assertEquals(1, facade.findAccountCheckInfoIdForPage(iq).size());
        assertEquals(Integer.valueOf(1), facade.countAccountCheckInfoIdForPage(iq));
        assertEquals(2, facade.getAccountCheckInfoListByParams(map("orgRootId", ORG, "accountCheckStatus", 3)).size());
        // The ids are passed under the key "list", together with the org root.
        assertEquals(1, facade.findAccountCheckInfoByIds(map("list", Arrays.asList(a), "orgRootId", ORG)).size());

        Map<String, Integer> dq = new HashMap<String, Integer>();
        dq.put("accountCheckInfoId", a);
        dq.put("orgRootId", ORG);
        List<AccountCheckDetailInfo> details = facade.getAccountCheckDetailData(dq);
        assertEquals("煤", details.get(0).getGoodsName());
        assertEquals(Integer.valueOf(1), facade.getAccountCheckDetailCount(dq));

        // waybill details carry the names of their waybill
        int entrust = org("委托丙");
        // A real goods row is inserted so the goods-name lookup has an id to join on.
        int goods = insert("INSERT INTO goods_info (goods_name) VALUES ('铁矿')");
        int w = waybill(entrust, goods);
        // The waybill's shipper is set to the entrust org, whose name the export reports as
        // shipperName.
        jdbc().update("UPDATE waybill_info SET shipper = ?, car_code = '晋A1' WHERE id = ?", entrust, w);
        int wa = check(1);
        // This detail links by waybill_info_id instead of a settlement, which makes wa's details
        // waybill details.
        insert("INSERT INTO account_check_detail_info (account_check_id, waybill_info_id) VALUES (?,?)", wa, w);
        JSONObject jo = facade.getDetaiWaybill(map("accountCheckInfoId", wa, "orgRootId", ORG));
        AccountCheckDetailInfo detail = (AccountCheckDetailInfo) ((List<?>) jo.get("list")).get(0);
        assertEquals("委托丙", detail.getEntrustName());
        assertEquals("铁矿", detail.getGoodsName());
        assertEquals("晋A1", detail.getCarCode());
        assertEquals(1, jo.get("count"));
        assertEquals(1, facade.getWaybillEntrustGoods(Arrays.asList(w)).size());
        // The settlement is tied to the waybill by root_waybill_info_id, and its waybill_id is
        // what the lookup returns.
        insert("INSERT INTO settlement_info (org_root_id, root_waybill_info_id, waybill_id) VALUES (?,?,'ST-W')", ORG, w);
        assertEquals("ST-W", facade.findSettlementByWaybill(Arrays.asList(w)).get(0).getWaybillId());

        Map<String, Object> export = facade.getExportWaybillData(Arrays.asList(w));
        Map<?, ?> row = (Map<?, ?>) ((List<?>) export.get("list")).get(0);
        assertEquals("委托丙", row.get("shipperName"));
        // Nothing in this test sets RWB, so it is the root waybill id that waybill() gives.
        assertEquals("RWB", row.get("rootWaybillId"));
        assertEquals(8, ((List<?>) export.get("keyList")).size());
    }

    @Test
    public void waybillsForAccountWithTheirNamesLoadingAndPrice() throws Exception {
        int entrust = org("委托丁");
        int goods = insert("INSERT INTO goods_info (goods_name) VALUES ('石灰')");
        // The line supplies the start and end point names shown on the row.
        int line = insert("INSERT INTO line_info (line_name, start_points_name, end_points_name) VALUES ('甲乙线', '甲', '乙')");
        int w = waybill(entrust, goods);
        jdbc().update("UPDATE waybill_info SET line_info_id = ? WHERE id = ?", line, w);
        // The driver's loading amount of 31.5 comes back as forwarding_tonnage, as a String.
        insert("INSERT INTO driver_waybill_maintain (root_waybill_info_id, loading_amount, loading_date, is_delete)"
                + " VALUES (?, '31.5', '2031-04-02', 0)", w);
        // A price of classify 1, status 3 and priority 1 for the same org, entrust, goods and
        // line, starting before the loading, gives the current price of 55.
        insert("INSERT INTO transport_price (org_root_id, transport_price_classify, transport_price_status, entrust, goods_info_id,"
                + " line_info_id, start_date, unit_price, priority) VALUES (?,1,3,?,?,?,'2031-01-01',55,1)", ORG, entrust, goods, line);
        Map<String, Object> q = map("orgRootId", ORG);
        assertEquals(Integer.valueOf(1), facade.getWaybillCountForAccount(q));
        Map<String, Object> row = facade.getWaybillListForAccount(q).get(0);
        assertEquals("石灰", row.get("goods_name"));
        assertEquals("甲", row.get("start_point_name"));
        assertEquals("乙", row.get("end_point_name"));
        assertEquals("委托丁", row.get("entrust_name"));
        assertEquals("31.5", row.get("forwarding_tonnage"));
        assertEquals(0, new BigDecimal("55").compareTo((BigDecimal) row.get("current_transport_price")));
        // Flagging the waybill as taken removes it from the candidates.
        jdbc().update("UPDATE waybill_info SET is_account = 1 WHERE id = ?", w);
        assertEquals(Integer.valueOf(0), facade.getWaybillCountForAccount(q));
    }

    @Test
    public void printExportAndReport() throws Exception {
        int customer = org("客户甲");
        // The customer is reached through the waybill, its contract and the contract's entrust
        // org.
        int contract = insert("INSERT INTO contract_info (entrust) VALUES (?)", customer);
        int w = insert("INSERT INTO waybill_info (waybill_type, contract_info_id) VALUES (1, ?)", contract);
        // The project's org gives orgInfoName.
        int project = insert("INSERT INTO project_info (project_name, org_info_id, is_delete) VALUES ('项目', ?, 0)", org("项目方"));
        int goods = insert("INSERT INTO goods_info (goods_name) VALUES ('焦炭')");
        int user = insert("INSERT INTO user_info (user_name) VALUES ('制单员')");
        int s = insert("INSERT INTO settlement_info (org_root_id, project_info_id, goods_info_id, waybill_info_id) VALUES (?,?,?,?)",
                ORG, project, goods, w);
        int id = check(3, s);
        // confirm_arrive_tonnage 8 differs from arrive_tonnage 9, so the print is shown to use the
        // confirmed figure.
        jdbc().update("UPDATE account_check_info SET make_user = ?, difference_income = 1005.30, arrive_tonnage = 9,"
                + " confirm_arrive_tonnage = 8 WHERE id = ?", user, id);
        UserInfo caller = new UserInfo();
        caller.setOrgRootId(ORG);
        caller.setOrgInfoId(ORG);
        Map<String, Object> print = facade.getPrintAccountData(caller, id);
        // This is 1005.30 written in Chinese capital numerals.
        assertEquals("壹仟零伍圆叁角整", print.get("bigWrite"));
        assertEquals("客户甲", print.get("customerName"));
        assertEquals("项目方", print.get("orgInfoName"));
        assertEquals("焦炭", print.get("goodsName"));
        assertEquals("制单员", print.get("createUserName"));
        assertEquals(0, new BigDecimal("8").compareTo((BigDecimal) print.get("confirmArriveTonnage")));
        jdbc().update("UPDATE account_check_info SET difference_income = 0 WHERE id = ?", id);
        assertEquals("零圆整", facade.getPrintAccountData(caller, id).get("bigWrite"));
        // An id that matches no check yields an empty map rather than an error.
        assertEquals(0, facade.getPrintAccountData(caller, -1).size());

        // The check id is passed as a string.
        Map<String, Object> export = facade.exportAccount(String.valueOf(id));
        Map<?, ?> row = (Map<?, ?>) ((List<?>) export.get("list")).get(0);
        assertEquals("审核通过", row.get("accountCheckStatus"));
        assertEquals("制单员", row.get("makeUser"));
        // make_time is formatted as year-month-day, with no time part.
        assertEquals("2031-03-05", row.get("makeTime"));
        assertEquals(18, ((List<?>) export.get("titleList")).size());

        // Together with the status 3 check made above, ORG now has one check in each of statuses
        // 1, 2, 3 and 4.
        check(1);
        check(4);
        check(2);
        JSONObject report = facade.getDataForReport(map("year", "2031", "orgRootId", ORG));
        // Arrays are indexed by month from 0; index 2 is the month of every make_time here, and
        // months with no checks stay null.
        String[] audited = (String[]) report.get("shwcCountData");
        assertEquals("1", audited[2]);
        assertNull(audited[0]);
        // The status 2 check counts in the dsh array.
        assertEquals("1", ((String[]) report.get("dshCountData"))[2]);
        // Totals come from payable_total, which check() set to 7 and the later update left alone.
        assertEquals(0, new BigDecimal("7").compareTo(new BigDecimal(((String[]) report.get("shwcTotalData"))[2])));
    }

    @Test
    public void waybillDetailsOfTwoChecksDeletedTogether() throws Exception {
        int entrust = org("委托戊");
        int[] w = new int[4];
        for (int i = 0; i < 4; i++) {
            w[i] = waybill(entrust, 1);
            // customer_price is 10, 20, 30 and 40 for w[0] to w[3].
            insert("INSERT INTO settlement_info (org_root_id, root_waybill_info_id, is_chartered, customer_price) VALUES (?,?,0,?)",
                    ORG, w[i], 10 * (i + 1));
        }
        UserInfo user = new UserInfo();
        // A real user row lets the print resolve createUserName.
        user.setId(insert("INSERT INTO user_info (user_name) VALUES ('制单员')"));
        user.setOrgRootId(ORG);
        String a = newCheckId(), b = newCheckId();
        facade.saveWaybillAccount(user, model(null, a, w[0] + "," + w[1]), null);
        facade.saveWaybillAccount(user, model(null, b, w[2] + "," + w[3]), null);
        int accA = accountId(a), accB = accountId(b);
        List<?> da = (List<?>) facade.getDetaiWaybill(map("accountCheckInfoId", accA)).get("list");
        List<?> db = (List<?>) facade.getDetaiWaybill(map("accountCheckInfoId", accB)).get("list");
        // Each check's first detail is its first waybill.
        int a1 = ((AccountCheckDetailInfo) da.get(0)).getId(), a2 = ((AccountCheckDetailInfo) da.get(1)).getId();
        int b1 = ((AccountCheckDetailInfo) db.get(0)).getId(), b2 = ((AccountCheckDetailInfo) db.get(1)).getId();

        // each check's totals come again from its own waybills left
        assertEquals("删除成功", facade.deleteAccountDetailWaybill(user, Arrays.asList(a1, b1)).get("msg"));
        // One call removed a1 and b1; A keeps w[1] at 20 and B keeps w[3] at 40, so the totals are
        // recomputed for each check separately.
        assertEquals(1, account(accA).get("out_car"));
        assertEquals(0, new BigDecimal("20").compareTo((BigDecimal) account(accA).get("receivable_total")));
        assertEquals(1, account(accB).get("out_car"));
        assertEquals(0, new BigDecimal("40").compareTo((BigDecimal) account(accB).get("receivable_total")));

        // an approved check keeps its details
        jdbc().update("UPDATE account_check_info SET account_check_status = 3 WHERE id = ?", accB);
        // Status 3 refuses the delete, and B keeps its one detail.
        assertEquals("对账单已提交审核或已审核通过！", facade.deleteAccountDetailWaybill(user, Arrays.asList(b2)).get("msg"));
        assertEquals(1, count("SELECT COUNT(*) FROM account_check_detail_info WHERE account_check_id = ?", accB));

        // a check whose details are all deleted still prints
        assertEquals("删除成功", facade.deleteAccountDetailWaybill(user, Arrays.asList(a2)).get("msg"));
        // A check with no details left still returns print data carrying its check id.
        assertEquals(a, facade.getPrintAccountData(user, accA).get("accountCheckId"));
        int empty = check(1);
        // make_user now points at the inserted user, so the print reads that user's name.
        jdbc().update("UPDATE account_check_info SET make_user = ? WHERE id = ?", user.getId(), empty);
        assertEquals("制单员", facade.getPrintAccountData(user, empty).get("createUserName"));
    }

    @Test
    public void reportAddsDraftAndRejectedChecks() throws Exception {
        check(1);
        check(4);
        JSONObject report = facade.getDataForReport(map("year", "2031", "orgRootId", ORG));
        // Checks in status 1 and 4 both count in the ddz arrays: 2 checks with a total of 14 = 7 +
        // 7.
        assertEquals("2", ((String[]) report.get("ddzCountData"))[2]);
        assertEquals(0, new BigDecimal("14").compareTo(new BigDecimal(((String[]) report.get("ddzTotalData"))[2])));
    }
}
