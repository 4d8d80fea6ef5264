/*
 * Integration tests that drive TransportDayPlanFacade through the facade proxies from
 * ProviderTestBase against a real database. They check how a plan is split into day plans, how day
 * plans are added, edited and deleted against the plan's remaining amount, and how the date and
 * division helpers behave. Each test creates its own proprietary plan under a fresh org root from
 * uniqueRoot, so rows from other tests never show up in its counts or sums. Some states the facade
 * cannot reach alone, such as a matching transport price or a day plan that already has waybills,
 * are written straight through jdbc(). Outcomes are read from the "msg" field of the returned JSON
 * objects.
 */
package com.xz.rpc.facade.plan;

import static com.xz.rpc.facade.plan.PlanInfoFacadeTest.addProprietaryPlan;
import static com.xz.rpc.facade.plan.PlanInfoFacadeTest.map;
import static com.xz.rpc.facade.plan.PlanInfoFacadeTest.uniqueRoot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xz.facade.api.PlanInfoFacade;
import com.xz.facade.api.TransportDayPlanFacade;
import com.xz.model.po.PlanInfoPo;
import com.xz.model.po.TransportDayPlanPo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

public class TransportDayPlanFacadeTest extends ProviderTestBase {
    static UserInfo user(int root) {
        UserInfo u = new UserInfo();
        u.setId(41);
        u.setOrgRootId(root);
        u.setOrgInfoId(root + 3);
        u.setUserRole(1);
        return u;
    }

    /**
     * Drops the time of day, so day plans can be compared against literal yyyy-MM-dd strings.
     */
    static String day(java.util.Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /**
     * Built from a string so the value is exact. Amounts are checked with compareTo, so a scale
     * difference such as 25 against 25.00 does not fail the test.
     */
    static BigDecimal dec(String s) {
        return new BigDecimal(s);
    }

    @Test
    public void planIsSplitIntoDayPlansWithThePriceOfEachDay() throws Exception {
        TransportDayPlanFacade f = facade(TransportDayPlanFacade.class);
        int root = uniqueRoot();
        Integer planId = addProprietaryPlan(root, "拆分计划", "2030-01-01", "2030-01-10", "100");
        // The price row must carry the plan's entrust, so the entrust is read back from the stored
        // plan.
        Integer entrust = facade(PlanInfoFacade.class).findPlanInfoMationById(planId).getEntrust();
        jdbc().update("INSERT INTO transport_price (entrust, org_root_id, condition_group, goods_info_id, line_info_id, forwarding_unit,"
                + " consignee, start_date, end_date, transport_price_classify, transport_price_status, unit_price, priority)"
                + " VALUES (?, ?, '7,8', 7, 8, '发货单位', '到货单位', '2030-01-02', '2030-01-03', 2, 3, 35.5, 1)", entrust, root);

        // The refusals come in this order: no plan, no day count, too many days. After that the
        // first split succeeds and a second split of the same plan is refused.
        assertEquals("请选择一条计划", f.spitPlan(user(root), null, 3).getString("msg"));
        assertEquals("运输天数不能为空", f.spitPlan(user(root), planId, null).getString("msg"));
        assertEquals("运输天数不可大于起始日期与结束日期之间的天数：10", f.spitPlan(user(root), planId, 11).getString("msg"));
        assertEquals("拆分成功", f.spitPlan(user(root), planId, 4).getString("msg"));
        assertEquals("计划已拆分", f.spitPlan(user(root), planId, 4).getString("msg"));

        // Splitting into 4 creates one day plan per day, starting on the plan's start date.
        assertEquals(Integer.valueOf(4), f.selectCountByPlanId(planId));
        List<TransportDayPlanPo> days = f.selectListByPlanId(planId);
        assertEquals(Arrays.asList("2030-01-01", "2030-01-02", "2030-01-03", "2030-01-04"),
                days.stream().map(d -> day(d.getPlanDate())).collect(Collectors.toList()));
        assertEquals(Arrays.asList("0.00", "35.50", "35.50", "0.00"),
                days.stream().map(d -> d.getCustomerTransportPrice().toPlainString()).collect(Collectors.toList()));
        TransportDayPlanPo first = days.get(0);
        // Each day gets 100 / 4 = 25.
        assertEquals(0, dec("25").compareTo(first.getTransportAmountDifference()));
        // The condition group and org root are copied from the matching price row and the user
        // onto the day plan.
        assertEquals("7,8", first.getConditionGroup());
        assertEquals(Integer.valueOf(root), first.getOrgRootId());
        // After splitting, the plan is flagged as split.
        assertEquals(Integer.valueOf(1), facade(PlanInfoFacade.class).findPlanInfoMationById(planId).getIsSplitPlan());

        // the other three days keep 75 of the 100, so this day may take at most 25
        assertEquals("运量差额不可大于剩余运量：25.00", f.updateTransportAmountDifference(first.getId(), dec("30")).getString("msg"));
        // 20 lies within the 25 allowed, so it is accepted and stored as the day's amount.
        assertEquals("修改运量差额成功", f.updateTransportAmountDifference(first.getId(), dec("20")).getString("msg"));
        assertEquals(0, dec("20").compareTo(f.selectTransportDayPlanById(first.getId()).getTransportAmountDifference()));
    }

    @Test
    public void dayPlansAreAddedEditedAndDeletedAgainstThePlansRemainder() throws Exception {
        TransportDayPlanFacade f = facade(TransportDayPlanFacade.class);
        PlanInfoFacade plans = facade(PlanInfoFacade.class);
        int root = uniqueRoot();
        // The plan covers 100 units over ten days, and nothing is split yet.
        Integer planId = addProprietaryPlan(root, "日计划", "2030-01-01", "2030-01-10", "100");
        UserInfo u = user(root);

        // A missing plan id is reported before the amount is looked at; an amount of 0 is refused
        // next.
        assertEquals("参数异常：计划id不能为空", f.saveTransportDayPlan(u, map("transportAmount", "1")).getString("msg"));
        assertEquals("日计划运量应大于0", f.saveTransportDayPlan(u, map("planInfoId", planId, "transportAmount", "0")).getString("msg"));
        // 2029-12-31 lies one day before the plan's start.
        assertEquals("开始日期必须大于或等于计划的开始日期", f.saveTransportDayPlan(u, map("planInfoId", planId, "transportAmount", "10",
                "opType", "add", "tranStartDate", "2029-12-31", "tranEndDate", "2030-01-02")).getString("msg"));
        // Creates three days, 01-02 to 01-04, of 10 each. The split sum becomes 30.
        assertEquals("保存成功", f.saveTransportDayPlan(u, map("planInfoId", planId, "transportAmount", "10",
                "opType", "add", "tranStartDate", "2030-01-02", "tranEndDate", "2030-01-04")).getString("msg"));
        // only 01-05 is new
        assertEquals("保存成功", f.saveTransportDayPlan(u, map("planInfoId", planId, "transportAmount", "10",
                "opType", "add", "tranStartDate", "2030-01-03", "tranEndDate", "2030-01-05")).getString("msg"));
        // When every day in the range already exists, nothing is added and the message names the
        // range.
        assertEquals("从 2030-01-02 到 2030-01-04 的日计划均已存在", f.saveTransportDayPlan(u, map("planInfoId", planId,
                "transportAmount", "10", "opType", "add", "tranStartDate", "2030-01-02", "tranEndDate", "2030-01-04")).getString("msg"));
        // 5 days of 13 exceed the 60 left
        assertEquals("日计划运量和不可超过计划未拆分运量", f.saveTransportDayPlan(u, map("planInfoId", planId, "transportAmount", "13",
                "opType", "add", "tranStartDate", "2030-01-06", "tranEndDate", "2030-01-10")).getString("msg"));
        // The split sum of 40 is four days of 10. The refused add above wrote nothing.
        PlanInfoPo plan = plans.findPlanInfoMationById(planId);
        assertEquals(0, dec("40").compareTo(plan.getSplitSum()));
        assertEquals(Integer.valueOf(1), plan.getIsSplitPlan());

        List<TransportDayPlanPo> days = f.searchInfoListByPlanId(map("planInfoId", planId));
        assertEquals(4, days.size());
        assertEquals(Integer.valueOf(root), days.get(0).getOrgRootId());
        // The planDate filter narrows the four day plans to the single plan on 01-05.
        assertEquals(1, f.searchInfoListByPlanId(map("planInfoId", planId, "planDate", "2030-01-05")).size());
        // Id -1 matches no plan, so all four rows belong to planId.
        assertEquals(4, f.findAllLogMationByPlanInfoId(Arrays.asList(planId, -1)).size());

        Integer id = days.get(0).getId();
        // Moving this day onto 01-03, which already has a day plan, is refused.
        assertEquals("日计划已存在", f.saveTransportDayPlan(u, map("id", id, "planInfoId", planId, "transportAmount", "15",
                "opType", "edit", "planDate", "2030-01-03")).getString("msg"));
        // 71 is refused.
        assertEquals("日计划运量不可超过计划剩余运量", f.saveTransportDayPlan(u, map("id", id, "planInfoId", planId,
                "transportAmount", "71", "opType", "edit", "planDate", "2030-01-08")).getString("msg"));
        assertEquals("保存成功", f.saveTransportDayPlan(u, map("id", id, "planInfoId", planId, "transportAmount", "15",
                "opType", "edit", "planDate", "2030-01-08")).getString("msg"));
        TransportDayPlanPo edited = f.selectTransportDayPlanById(id);
        assertEquals("2030-01-08", day(edited.getPlanDate()));
        assertEquals(0, dec("15").compareTo(edited.getTransportAmountDifference()));
        assertEquals(0, dec("45").compareTo(plans.findPlanInfoMationById(planId).getSplitSum()));

        // a day plan with waybills stays; the others go, and the split sum follows
        Integer kept = days.get(1).getId();
        // Marks one day plan as having a waybill straight in the table.
        jdbc().update("UPDATE transport_day_plan SET waybill_amount = 1 WHERE id = ?", kept);
        assertEquals("所选日计划已生成运单，不可删除", f.deleteTransportDayPlan(u, String.valueOf(kept)).getString("msg"));
        String all = days.stream().map(d -> d.getId().toString()).collect(Collectors.joining(","));
        // Deleting all four ids still reports success. Only the day with a waybill survives, and
        // the split sum drops to its 10.
        assertEquals("删除成功", f.deleteTransportDayPlan(u, all).getString("msg"));
        assertEquals(Integer.valueOf(1), f.selectCountByPlanId(planId));
        assertEquals(0, dec("10").compareTo(plans.findPlanInfoMationById(planId).getSplitSum()));
        // Once the waybill mark is cleared, the last day plan can go. With no day plans left, the
        // plan is reset to unsplit with a split sum of 0.
        jdbc().update("UPDATE transport_day_plan SET waybill_amount = 0 WHERE id = ?", kept);
        f.deleteTransportDayPlan(u, String.valueOf(kept));
        PlanInfoPo none = plans.findPlanInfoMationById(planId);
        assertEquals(Integer.valueOf(0), none.getIsSplitPlan());
        assertEquals(0, BigDecimal.ZERO.compareTo(none.getSplitSum()));
    }

    @Test
    public void noDaysNoIdsAndAFractionOverTheRemainderAreRefused() throws Exception {
        TransportDayPlanFacade f = facade(TransportDayPlanFacade.class);
        int root = uniqueRoot();
        Integer planId = addProprietaryPlan(root, "零天计划", "2030-01-01", "2030-01-10", "100");
        // Zero days is refused with the same message as a null count, and the plan stays unsplit.
        assertEquals("运输天数不能为空", f.spitPlan(user(root), planId, 0).getString("msg"));
        assertEquals(Integer.valueOf(0), facade(PlanInfoFacade.class).findPlanInfoMationById(planId).getIsSplitPlan());
        // An empty id string is refused before any lookup.
        assertEquals("请选择数据", f.deleteTransportDayPlan(user(root), "").getString("msg"));

        // three days of 33.33 leave 33.34 for the first
        assertEquals("拆分成功", f.spitPlan(user(root), planId, 3).getString("msg"));
        // The first day plan in the order returned.
        TransportDayPlanPo first = f.selectListByPlanId(planId).get(0);
        assertEquals("运量差额不可大于剩余运量：33.34", f.updateTransportAmountDifference(first.getId(), dec("33.9")).getString("msg"));
        // The first day itself holds 33.33, and the refused update leaves it unchanged.
        assertEquals(0, dec("33.33").compareTo(f.selectTransportDayPlanById(first.getId()).getTransportAmountDifference()));
    }

    @Test
    public void dateHelpersCountDaysInclusivelyAndDivideDownToCents() throws Exception {
        TransportDayPlanFacade f = facade(TransportDayPlanFacade.class);
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // From 23:00 on 01-01 to 01:00 on 01-03 is only 26 hours, but it counts as 3 calendar
        // days, both ends included.
        assertEquals(Integer.valueOf(3), f.calculateDaysFromA2B(fmt.parse("2030-01-01 23:00"), fmt.parse("2030-01-03 01:00")));
        // 2030 is not a leap year, so the day after 02-28 is 03-01. The time of day is kept.
        assertEquals("2030-03-01 10:30", fmt.format(f.getNextDay(fmt.parse("2030-02-28 10:30"))));
        // assertEquals uses BigDecimal.equals, so the result must be 3.33 at scale 2, not just
        // equal in value.
        assertEquals(dec("3.33"), f.twoNumDiv(10, 3));
        // -10 / 3 = -3.333… comes out as -3.34, so the division rounds toward negative infinity
        // rather than toward zero.
        assertTrue(f.twoNumDiv(dec("-10"), 3).compareTo(dec("-3.34")) == 0);
    }
}
