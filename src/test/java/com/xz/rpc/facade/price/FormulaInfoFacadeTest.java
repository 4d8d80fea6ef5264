/*
 * Integration tests for FormulaInfoFacade and FormulaDetailInfoFacade. They cover settlement
 * equations stored in formula_info together with their detail lines, settlement basics being taken
 * into the settlement dictionary, and the choice of equation for a settlement by customer and
 * start date. Each test instance draws a random accounting id that tags every equation it writes,
 * so counts and lookups see only that test's rows. Equations are created through equation(), which
 * reads the new id back over JDBC, and detail lines are then attached to that id.
 */
package com.xz.rpc.facade.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.FormulaDetailInfoFacade;
import com.xz.facade.api.FormulaInfoFacade;
import com.xz.model.po.SettlementDict;
import com.xz.model.po.SettlementEquationDetailInfoPo;
import com.xz.model.po.SettlementEquationPo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.ProviderTestBase;
import com.xz.rpc.service.FormulaDetailInfoService;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.junit.Test;

public class FormulaInfoFacadeTest extends ProviderTestBase {
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own value in
     * 800000000..899999999. That range fits in an int.
     */
    private final int acc = 800000000 + new Random().nextInt(100000000);
    private final FormulaInfoFacade facade = facade(FormulaInfoFacade.class);

    private static Date d(String s) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(s);
    }

    /**
     * Inserts one equation and asserts that one row was written. It returns the highest
     * formula_info id under acc, which is the row just added as long as ids grow with each insert.
     */
    private int equation(Integer customerId, int mark, String start) throws Exception {
        SettlementEquationPo e = new SettlementEquationPo();
        e.setAccountingId(acc);
        e.setCustomerId(customerId);
        e.setEquationMark(mark);
        e.setStartDate(d(start));
        assertEquals(1, facade.insertSettlementEquation(e));
        return jdbc().queryForObject("SELECT MAX(id) FROM formula_info WHERE accounting_id = ?", Integer.class, acc);
    }

    /**
     * The insert result is not checked here; callers verify through details().
     */
    private void detail(int formulaInfoId, String result, String equation) {
        SettlementEquationDetailInfoPo p = new SettlementEquationDetailInfoPo();
        p.setFormulaInfoId(formulaInfoId);
        p.setSettlementResult(result);
        p.setSettlementEquation(equation);
        facade.insertSettlementEquationDetail(p);
    }

    /**
     * Passes no paging keys, so every detail line of the equation comes back.
     */
    private List<SettlementEquationDetailInfoPo> details(int formulaInfoId) {
        return facade(FormulaDetailInfoFacade.class).getFormulaCheckDetailData(Collections.singletonMap("formulaInfoId", formulaInfoId));
    }

    @Test
    public void testEquationInsertListUpdateAndDelete() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("accountingId", acc);
        // The random acc starts with no equations.
        assertEquals(0, (int) facade.countFormulaInfoForPage(params));
        int id = equation(null, 1, "2024-01-01");
        equation(null, 2, "2024-01-01");
        assertEquals(2, (int) facade.countFormulaInfoForPage(params));
        // Adding equationMark narrows the two equations to the one with mark 1.
        params.put("equationMark", 1);
        assertEquals(1, (int) facade.countFormulaInfoForPage(params));
        List<SettlementEquationPo> page = facade.findFormulaInfoForPage(params);
        assertEquals(1, page.size());
        assertEquals(id, (int) page.get(0).getId());

        SettlementEquationPo e = facade.findFormulaInfoById(id);
        assertEquals(d("2024-01-01"), e.getStartDate());
        e.setCustomerId(55);
        e.setEquationMark(2);
        assertEquals(1, facade.updateSettlementEquation(e));
        e = facade.findFormulaInfoById(id);
        assertEquals(55, (int) e.getCustomerId());
        assertEquals(2, (int) e.getEquationMark());
        assertEquals(acc, (int) e.getAccountingId());

        detail(id, "m0", "o0*a0");
        JSONObject jo = facade.deleteFormulaDetailInfoById(id);
        assertEquals(true, jo.get("success"));
        assertEquals("删除成功", jo.get("msg"));
        assertTrue(details(id).isEmpty());
        assertEquals(acc, (int) facade.findFormulaInfoById(id).getAccountingId());

        detail(id, "m0", "o0*a0");
        // This delete removes the equation together with its detail lines.
        jo = facade.deleteFormulaInfoById(id);
        assertEquals(true, jo.get("success"));
        assertEquals("删除成功", jo.get("msg"));
        assertEquals(null, facade.findFormulaInfoById(id));
        assertTrue(details(id).isEmpty());
    }

    @Test
    public void testFormulaCheckDetailsByEquationWithPaging() throws Exception {
        int id = equation(null, 1, "2024-01-01");
        detail(id, "m0", "o0*a0");
        detail(id, "d0", "m0-n0");
        detail(id, "s0", "d0");
        List<SettlementEquationDetailInfoPo> all = details(id);
        assertEquals(3, all.size());
        // Here the lines come back in insertion order.
        assertEquals("m0", all.get(0).getSettlementResult());
        assertEquals("o0*a0", all.get(0).getSettlementEquation());
        assertEquals(id, (int) all.get(0).getFormulaInfoId());
        Map<String, Integer> q = new HashMap<>();
        q.put("formulaInfoId", id);
        // An offset of 1 with page size 1 skips m0 and returns the second line, d0.
        q.put("curPostion", 1);
        q.put("pageSize", 1);
        List<SettlementEquationDetailInfoPo> page = facade(FormulaDetailInfoFacade.class).getFormulaCheckDetailData(q);
        assertEquals(1, page.size());
        assertEquals("d0", page.get(0).getSettlementResult());
    }

    @Test
    public void testSettlementBasicsGoIntoTheDictionary() {
        // acc is reused as the settlement type, so findSettlementDictListBytype sees only this
        // test's row.
        int type = acc;
        SettlementEquationPo basics = new SettlementEquationPo();
        basics.setSettlementBasicsId(3);
        basics.setSettlementType(type);
        basics.setSettlementName("应收运费");
        basics.setSettlementCode("m0");
        facade.insertSettlementBasics(basics);
        List<SettlementDict> byType = facade.findSettlementDictListBytype(type);
        assertEquals(1, byType.size());
        assertEquals("应收运费", byType.get(0).getSettlementName());
        assertEquals("m0", byType.get(0).getSettlementCode());
        assertEquals(3, (int) byType.get(0).getSettlementBasicsId());
        // The same dictionary row also appears in the unfiltered list.
        assertTrue(facade.findSettlementDictList().stream().anyMatch(x -> x.getId().equals(byType.get(0).getId())));
    }

    /** The basics of the user's organization that no dictionary row takes up yet. */
    @Test
    public void testSettlementBasicsNotYetInTheDictionary() {
        String sql = "INSERT INTO settlement_basics (org_root_id, settlement_name, settlement_code) VALUES (?, ?, ?)";
        // Basics are written straight into the table, and the returned int is used as the row's
        // id. Two rows belong to acc and one to acc + 1.
        int taken = insert(sql, acc, "应收运费", "m0");
        int free = insert(sql, acc, "应付运费", "f0");
        insert(sql, acc + 1, "费用", "q0");
        SettlementEquationPo basics = new SettlementEquationPo();
        // Only the "taken" row gets a dictionary entry, so only "free" should be offered.
        basics.setSettlementBasicsId(taken);
        facade.insertSettlementBasics(basics);
        UserInfo user = new UserInfo();
        user.setOrgRootId(acc);
        List<Map<String, String>> rows = facade.findSettlementBasic(user);
        assertEquals(1, rows.size());
        // Values in the returned maps are strings, ids included.
        assertEquals(String.valueOf(free), rows.get(0).get("settlementBasicsId"));
        assertEquals("应付运费", rows.get(0).get("settlementName"));
        assertEquals("f0", rows.get(0).get("settlementCode"));
    }

    /** The settlement reads the newest equation started by the forwarding day: the customer's own, else the general one. */
    @Test
    public void testEquationDetailsForASettlement() throws Exception {
        // There are two general equations, starting 01-01 and 06-01, plus one for customer 66
        // starting 01-01. Each gets a detail whose equation text names it.
        int general = equation(null, 1, "2024-01-01");
        int newer = equation(null, 1, "2024-06-01");
        int own = equation(66, 1, "2024-01-01");
        detail(general, "m0", "general");
        detail(newer, "m0", "newer");
        detail(own, "m0", "own");
        FormulaDetailInfoService service = context().getBean(FormulaDetailInfoService.class);
        SettlementEquationPo q = new SettlementEquationPo();
        q.setAccountingId(acc);
        q.setEquationMark(1);
        q.setCustomerId(66);
        // 03-01 falls before the newer equation's start, so only the 01-01 equations qualify.
        q.setStartDate(d("2024-03-01"));
        // The service is taken from the Spring context, since this lookup is called on the service
        // rather than the facade.
        assertEquals("own", service.selectFormulaDetailByAccountingIdAndShipper(q).get(0).getSettlementEquation());
        FormulaDetailInfoFacade detailFacade = facade(FormulaDetailInfoFacade.class);
        // Even with customerId 66 set, the facade lookup returns the general equation, not the
        // customer's own.
        assertEquals("general", detailFacade.selectFormulaDetailByAccountingId(q).get(0).getSettlementEquation());
        q.setStartDate(d("2024-07-01"));
        // From 07-01 on, the equation starting 06-01 is the newest one that has begun.
        assertEquals("newer", detailFacade.selectFormulaDetailByAccountingId(q).get(0).getSettlementEquation());
        q.setCustomerId(67);
        // Customer 67 has no equation of its own, and the shipper lookup returns an empty list.
        assertTrue(service.selectFormulaDetailByAccountingIdAndShipper(q).isEmpty());
    }
}
