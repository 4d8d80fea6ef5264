/*
 * Drives the day-plan waybill life cycle through WaybillInfoFacade, checking the day plan's
 * counters after each step. The steps are creating waybills from a day plan, changing one
 * waybill's planned amount, and deleting waybills. The dayPlan helper writes a plan and a
 * transport_day_plan with 100 open, and user builds a role-1 user whose ids all equal the org.
 * Each test uses a fresh random org, so its price row and plans are found only by its own calls.
 * The second test walks the input checks of createWaybillInfo.
 */
package com.xz.rpc.facade.waybill.create;

import static com.xz.rpc.facade.waybill.create.WaybillCrudTest.get;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.UserInfo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class DayPlanWaybillTest extends ProviderTestBase {


    /** A self-run (type 2) plan of an enterprise owner, with a day plan of 100 still open. */
    private static int dayPlan(int org) {
        int plan = insert("INSERT INTO plan_info (org_root_id, plan_type, cooperate_status, entrust, goods_info_id, line_info_id,"
                + " is_delete, distance) VALUES (?, 2, 0, ?, 3, 4, 0, '80')", org, org);
        // transport_amount and transport_amount_difference both start at 100, with nothing formed
        // or issued yet.
        return insert("INSERT INTO transport_day_plan (plan_info_id, plan_date, transport_amount, transport_amount_difference,"
                + " formation_amount, waybill_amount, goods_info_id, line_info_id) VALUES (?, '2030-01-02', 100, 100, 0, 0, 3, 4)", plan);
    }

    private static Map<String, Object> day(int id) {
        return jdbc().queryForMap("SELECT * FROM transport_day_plan WHERE id = ?", id);
    }

    /**
     * Id, root and info ids all equal org, so this user owns the plan written by dayPlan(org).
     */
    private static UserInfo user(int org) {
        UserInfo user = new UserInfo();
        user.setId(org);
        user.setUserRole(1);
        user.setOrgRootId(org);
        user.setOrgInfoId(org);
        return user;
    }

    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put((String) kv[i], kv[i + 1]);
        }
        return params;
    }

    @Test
    public void createThenChangeAndDeleteTheWaybillsOfADayPlan() throws Exception {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        int org = 1600000 + ThreadLocalRandom.current().nextInt(100000);
        int day = dayPlan(org);
        // Price row for this org, goods and line, starting a day before the plan date; its unit
        // price 61.5 becomes each new waybill's current price.
        jdbc().update("INSERT INTO transport_price (org_root_id, condition_group, entrust, goods_info_id, line_info_id, start_date,"
                + " transport_price_classify, transport_price_status, unit_price) VALUES (?, '3,4', ?, 3, 4, '2030-01-01', 2, 3, 61.5)", org, org);
        // createType 1 splits by number of trips: 3 trips over 100.
        JSONObject created = facade.createWaybillInfo(user(org), params("transportDayPlanId", day, "createType", 1, "transportNum", 3));
        assertEquals("运单生成成功", created.get("msg"));
        List<Map<String, Object>> rows = jdbc().queryForList("SELECT * FROM waybill_info WHERE transport_day_plan_id = ? ORDER BY id", day);
        assertEquals(3, rows.size());
        Map<String, Object> first = rows.get(0);
        // 100 / 3 to two places is 33.33, so the three waybills together take 99.99.
        assertEquals(0, new BigDecimal("33.33").compareTo((BigDecimal) first.get("plan_transport_amount")));
        assertEquals(0, new BigDecimal("61.5").compareTo((BigDecimal) first.get("current_transport_price")));
        // Each new waybill is its own root.
        assertEquals(first.get("id"), first.get("root_waybill_info_id"));
        assertEquals(2, first.get("waybill_type"));
        assertEquals(3, day(day).get("waybill_amount"));
        // 100 - 3 × 33.33 = 0.01 stays on the day plan as the difference.
        assertEquals(0, new BigDecimal("0.01").compareTo((BigDecimal) day(day).get("transport_amount_difference")));

        int id = (Integer) first.get("id");
        Map<String, String> change = new HashMap<>();
        change.put("id", String.valueOf(id));
        change.put("planTransportAmountStr", "0");
        // The new amount must be above zero; 50 is then refused as more than the day plan still
        // has open, while 20 passes.
        assertEquals("计划拉运量应大于0", facade.updateWaybillPlanTransportAmount(user(org), change).get("msg"));
        change.put("planTransportAmountStr", "50");
        assertEquals("计划拉运量不能超过日计划的未编制运量", facade.updateWaybillPlanTransportAmount(user(org), change).get("msg"));
        change.put("planTransportAmountStr", "20");
        assertEquals("修改成功", facade.updateWaybillPlanTransportAmount(user(org), change).get("msg"));
        assertEquals(0, new BigDecimal("20").compareTo((BigDecimal) get(id).get("plan_transport_amount")));
        // 86.66 is 33.33 + 33.33 + 20: the formed amount follows the edited waybill.
        assertEquals(0, new BigDecimal("86.66").compareTo((BigDecimal) day(day).get("formation_amount")));

        int second = (Integer) rows.get(1).get("id");
        jdbc().update("UPDATE waybill_info SET waybill_status = 2 WHERE id = ?", second);
        // Once the second waybill is at status 2, deleting it alone is refused.
        assertEquals("非新建状态运单不可删除", facade.deleteByIds(user(org), String.valueOf(second)).get("msg"));
        // Given both ids, the call still reports success, yet only one row goes: 2 of the 3 remain
        // and waybill_amount drops by one.
        assertEquals("删除成功", facade.deleteByIds(user(org), id + "," + second).get("msg"));
        assertEquals(2, jdbc().queryForList("SELECT id FROM waybill_info WHERE transport_day_plan_id = ?", day).size());
        assertEquals(2, day(day).get("waybill_amount"));
        assertEquals(0, new BigDecimal("33.34").compareTo((BigDecimal) day(day).get("transport_amount_difference")));
    }

    @Test
    public void createChecksItsInput() throws Exception {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        int org = 1600000 + ThreadLocalRandom.current().nextInt(100000);
        int day = dayPlan(org);
        // createType 1 needs a positive transportNum; createType 2 instead takes
        // minTransportAmount, which must parse as a number and must not exceed the open 100.
        assertEquals("运输车次必须为正整数", facade.createWaybillInfo(user(org), params("transportDayPlanId", day, "createType", 1,
                "transportNum", 0)).get("msg"));
        assertEquals("单车最低运量不合法", facade.createWaybillInfo(user(org), params("transportDayPlanId", day, "createType", 2,
                "minTransportAmount", "x")).get("msg"));
        assertEquals("未编制运量低于单车最低运量", facade.createWaybillInfo(user(org), params("transportDayPlanId", day, "createType", 2,
                "minTransportAmount", "150")).get("msg"));
        // With the difference zeroed, even a valid trip count fails with the no-difference
        // message.
        jdbc().update("UPDATE transport_day_plan SET transport_amount_difference = 0 WHERE id = ?", day);
        assertEquals("该日计划已无运量差额", facade.createWaybillInfo(user(org), params("transportDayPlanId", day, "createType", 1,
                "transportNum", 2)).get("msg"));
    }
}
