/*
 * Checks the report facade's statistics, waybill monitor and profit analysis queries, and the
 * agent settlement facade, by inserting org, project, line, settlement and waybill rows through
 * jdbc() and comparing the maps the facades return. It reuses PaymentTest's static rnd, map and
 * org helpers, so every org made here carries a matching version-1 detail name for the report
 * joins. Figures the reports round are compared as BigDecimal with their scale (20.00, 0.20), and
 * totals where only the amount matters through compareTo.
 */
package com.xz.rpc.facade.payment;

import static com.xz.rpc.facade.payment.PaymentTest.map;
import static com.xz.rpc.facade.payment.PaymentTest.org;
import static com.xz.rpc.facade.payment.PaymentTest.rnd;
import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.PaymentAgentFacade;
import com.xz.facade.api.ReportFormFacade;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Reports (statistics, profit analysis) and agent settlements. */
public class ReportTest extends ProviderTestBase {
    private final ReportFormFacade report = facade(ReportFormFacade.class);

    /**
     * Like org in PaymentTest, the id is read back as the largest id with that name, and is_delete
     * 0 keeps the project visible.
     */
    private int project(String name, int orgInfoId) {
        jdbc().update("INSERT INTO project_info (project_name, org_info_id, is_delete) VALUES (?,?,0)", name, orgInfoId);
        return jdbc().queryForObject("SELECT MAX(id) FROM project_info WHERE project_name = ?", Integer.class, name);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void processingAndOperationStatistics() throws Exception {
        String tag = "rep" + rnd();
        // The root has a department (type 2) and a sub-company (type 1) under it; each owns one
        // project.
        int root = org(tag + "-root", null, 1), dept = org(tag + "-dept", root, 2), son = org(tag + "-son", root, 1);
        int p1 = project(tag + "-p1", dept), p2 = project(tag + "-p2", son);
        // today the department forwarded 30 t for its project at a cost of 80 and an income of 100
        jdbc().update("INSERT INTO settlement_info (shipper, entrust, project_info_id, forwarding_time, forwarding_tonnage, arrive_tonnage,"
                + " payable_price, customer_price) VALUES (?,?,?,NOW(),30,29,80,100)", dept, dept, p1);
        UserInfo user = new UserInfo();
        user.setOrgRootId(root);
        user.setOrgInfoId(root);
        // The user's root and own org are both the root org, and an empty filter map is passed.
        JSONObject jo = report.getDataForProcAndOperStatPage(user, map());
        assertTrue(jo.getBooleanValue("success"));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) jo.get("data");
        // One row per project: the department's p1 first, then the sub-company's p2.
        assertEquals(2, rows.size());
        Map<String, Object> r = rows.get(0);
        assertEquals(p1, ((Number) r.get("projectInfoId")).intValue());
        assertEquals(tag + "-dept", r.get("orgInfoName"));
        assertEquals(tag + "-p1", r.get("projectInfoName"));
        assertEquals(0, new BigDecimal("30").compareTo(new BigDecimal(r.get("forwardingTonnageYear").toString())));
        // Profit is customer price minus payable, 100 - 80 = 20.00, and the rate below is profit
        // over income, 20 / 100 = 0.20.
        assertEquals(new BigDecimal("20.00"), new BigDecimal(r.get("profitDay").toString()));
        assertEquals(new BigDecimal("0.20"), new BigDecimal(r.get("rateMonth").toString()));
        Map<String, Object> s = rows.get(1);   // the sub-company's row, labelled with its id as text
        assertEquals(String.valueOf(son), s.get("orgInfoId").toString());
        assertEquals(tag + "-p2", s.get("projectInfoName"));
        // p2 has no settlements, so its rate comes out as 0.00.
        assertEquals(new BigDecimal("0.00"), new BigDecimal(s.get("rateYear").toString()));

        // an org without departments shows the projects it owns itself, and one without projects an empty page
        int lone = org(tag + "-lone", null, 1), p3 = project(tag + "-p3", lone);
        user.setOrgRootId(lone);
        user.setOrgInfoId(lone);
        // lone has no child orgs, so the page lists only the project it owns itself.
        rows = (List<Map<String, Object>>) report.getDataForProcAndOperStatPage(user, map()).get("data");
        assertEquals(1, rows.size());
        assertEquals(p3, ((Number) rows.get(0).get("projectInfoId")).intValue());
        int empty = org(tag + "-empty", null, 1);
        user.setOrgRootId(empty);
        user.setOrgInfoId(empty);
        jo = report.getDataForProcAndOperStatPage(user, map());
        assertTrue(jo.getBooleanValue("success"));
        // An org with no projects still reports success, with an empty data list.
        assertTrue(((List<?>) jo.get("data")).isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void waybillMonitorPage() throws Exception {
        int org = rnd();
        // Two waybills under a fresh org root; the expected order below puts the later insert
        // first.
        jdbc().update("INSERT INTO waybill_info (waybill_id, org_root_id) VALUES ('WM-A',?), ('WM-B',?)", org, org);
        Map<String, Object> q = map("orgRootId", org, "curPostion", 0, "pageSize", 10);
        JSONObject jo = report.getDataForWaybillMonitorPage(q);
        assertTrue(jo.getBooleanValue("success"));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) jo.get("data");
        assertEquals(2, rows.size());
        assertEquals("WM-B", rows.get(0).get("waybill_id"));
        // count is the total matching the filter, returned next to the page.
        assertEquals(2, jo.getIntValue("count"));
        q.put("waybillId", "WM-A");
        jo = report.getDataForWaybillMonitorPage(q);
        assertEquals(1, ((List<?>) jo.get("data")).size());
        // Adding waybillId narrows both the page and the count to the one waybill.
        assertEquals(1, jo.getIntValue("count"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void profitAnalysis() throws Exception {
        int rootId = rnd();
        String tag = "pa" + rnd();
        int entrust = org(tag + "-entrust", null, 1);
        jdbc().update("INSERT INTO line_info (line_name, start_points_name, end_points_name) VALUES (?, 'A', 'B')", tag);
        int line = jdbc().queryForObject("SELECT MAX(id) FROM line_info WHERE line_name = ?", Integer.class, tag);
        jdbc().update("INSERT INTO settlement_info (org_root_id, entrust, line_info_id, customer_price, coupon_use_total_price, payable_price,"
                + " is_revise, scattered_goods, make_time) VALUES (?,?,?,1110,30,120,1,'sand',NOW())", rootId, entrust, line);
        // The second settlement has only a customer price of 222, which by the same 1.11 division
        // adds 200.00 of actual income.
        jdbc().update("INSERT INTO settlement_info (org_root_id, line_info_id, customer_price) VALUES (?,?,222)", rootId, line);
        Map<String, Object> q = map("orgRootId", rootId, "start", 10, "rows", 10);
        // An offset of 10 is past both rows, so the page is empty.
        assertTrue(report.getProfitAnalysisData(q).isEmpty());
        q.put("start", 0);
        List<Map<String, Object>> rows = report.getProfitAnalysisData(q);
        assertEquals(2, rows.size());
        assertEquals(Integer.valueOf(2), report.getProfitAnalysisDataCount(q));
        // Rows are numbered from 1 in order; the first settlement inserted comes second, with
        // serial number 2.
        Map<String, Object> r = rows.get(1);
        assertEquals(2, r.get("serial_number"));
        // 1110 / 1.11 = 1000.00; fuel 30 / 120 = 25.00 %; gross (1000 - 30) / 1000 = 97.00 %
        assertEquals(new BigDecimal("1000.00"), r.get("actual_income"));
        assertEquals(new BigDecimal("25.00"), r.get("fuel_rate"));
        assertEquals(new BigDecimal("97.00"), r.get("grossProfitRate"));
        assertEquals(tag + "-entrust", r.get("entrust_name"));
        assertEquals("sand", r.get("goods_name"));
        assertEquals("A", r.get("start_point"));
        assertEquals("B", r.get("end_point"));
        // is_revise 1 maps to the yes label, and the account flag, never set here, to the no
        // label.
        assertEquals("是", r.get("is_revise_name"));
        assertEquals("否", r.get("is_account_name"));

        List<Integer> ids = report.getProfitAnalysisDataIds(q);
        assertEquals(2, ids.size());
        Map<String, Object> sum = report.sumProfitAnalysisData(q);
        assertEquals(0, new BigDecimal("1332").compareTo(new BigDecimal(sum.get("customer_price_sum").toString())));
        // 1000.00 + 200.00 = 1200.00, while the raw customer price sum is 1110 + 222 = 1332.
        assertEquals(new BigDecimal("1200.00"), sum.get("actual_income_sum"));
        // The ids come in the same order as the rows, so index 1 picks the 1110 settlement alone.
        assertEquals(new BigDecimal("1000.00"), report.sumProfitAnalysisDataByIds(ids.subList(1, 2)).get("actual_income_sum"));

        Map<String, Object> export = report.getProfitExportData(ids.subList(1, 2));
        // The export describes its columns in a title list, 49 of them.
        assertEquals(49, ((List<?>) export.get("titleList")).size());
        Map<String, Object> row = ((List<Map<String, Object>>) export.get("list")).get(0);
        // Numbering restarts within the export, so its single row is serial 1.
        assertEquals(1, row.get("serial_number"));
        assertEquals(new BigDecimal("97.00"), row.get("grossProfitRate"));
    }

    @Test
    public void agentSettlements() {
        PaymentAgentFacade agent = facade(PaymentAgentFacade.class);
        int rootId = rnd(), proxy = rnd();
        // Only W1 has a proxy; the count of 1 expects rows without one to be left out of agent
        // settlements.
        jdbc().update("INSERT INTO settlement_info (org_root_id, proxy, proxy_name, waybill_id) VALUES (?,?,'agent','W1'), (?,NULL,NULL,'W2')",
                rootId, proxy, rootId);
        Map<String, Object> q = map("orgRootId", rootId, "curPostion", 0, "pageSize", 10);
        assertEquals(Integer.valueOf(1), agent.countAgentSettlementInfoForPage(q));
        List<SettlementInfo> list = agent.findAgentSettlementInfoForPage(q);
        assertEquals("W1", list.get(0).getWaybillId());
        Integer id = list.get(0).getId();
        // Returns the number of rows updated; the read-back map uses the column names, such as
        // shipper_name.
        assertEquals(Integer.valueOf(1), agent.updateShipper(map("id", id, "shipper", 77, "shipperName", "carrier")));
        Map<String, Object> got = agent.getAgentSettlementInfo(map("id", id));
        assertEquals(77, ((Number) got.get("shipper")).intValue());
        assertEquals("carrier", got.get("shipper_name"));
        assertEquals("新", agent.getProvinceSimple("新疆维吾尔自治区"));
        assertEquals("蒙", agent.getProvinceSimple("内蒙古自治区"));
        // Full province names give their one-character short form, and a name with no match gives
        // null.
        assertNull(agent.getProvinceSimple("火星"));
        // An org root with no rows, and no paging keys, returns an empty list.
        assertEquals(Collections.emptyList(), agent.findAgentSettlementInfoForPage(map("orgRootId", rnd())));
    }
}
