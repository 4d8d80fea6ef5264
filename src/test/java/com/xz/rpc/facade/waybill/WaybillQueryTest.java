/*
 * Exercises the list, count and report queries of WaybillInfoFacade and its day count for a split
 * plan. Rows are written with plain JDBC under a random organization root id. Each call passes a
 * map built by the params helper, so results come only from this run's rows. The role test shows
 * that userRole picks which waybills are listed or counted. The report test shows that a startDate
 * switches the report from per-month data to the date-range form.
 */
package com.xz.rpc.facade.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class WaybillQueryTest extends ProviderTestBase {

    /**
     * Random org root in 900000..999999; ORG, ORG + 1 and ORG + 2 give each test its own root.
     */
    private static final int ORG = 900000 + ThreadLocalRandom.current().nextInt(100000);

    /**
     * Turns alternating key and value arguments into a map; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a non-String key fails the cast.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    @Test
    public void waybillQueryDispatchesOnTheRole() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        jdbc().update("INSERT INTO waybill_info (waybill_id, org_root_id, waybill_classify) VALUES ('Q-SINGLE', ?, 1)", ORG);
        jdbc().update("INSERT INTO waybill_info (waybill_id, org_root_id, waybill_classify) VALUES ('Q-BULK', ?, 2)", ORG);
        jdbc().update("INSERT INTO waybill_info (waybill_id, org_root_id, waybill_classify) VALUES ('Q-PARENT', ?, 1)", ORG);
        // The child goes under org root 0 and points at Q-PARENT's id, so the org filter sees
        // three rows: Q-SINGLE, Q-BULK and Q-PARENT.
        jdbc().update("INSERT INTO waybill_info (waybill_id, org_root_id, waybill_classify, parent_waybill_info_id)"
                + " SELECT 'Q-CHILD', 0, 1, id FROM waybill_info WHERE waybill_id = 'Q-PARENT' AND org_root_id = ?", ORG);
        // Role 1 lists Q-SINGLE first, role 2 counts one row and role 3 lists Q-BULK; role 4 gets
        // null rather than a count, so callers must allow a null count.
        List<WaybillInfoPo> single = facade.getWaybillQueryList(params("userRole", 1, "orgRootId", ORG));
        assertEquals("Q-SINGLE", single.get(0).getWaybillId());
        assertEquals(Integer.valueOf(1), facade.getWaybillQueryCount(params("userRole", 2, "orgRootId", ORG)));
        assertEquals("Q-BULK", facade.getWaybillQueryList(params("userRole", 3, "orgRootId", ORG)).get(0).getWaybillId());
        assertNull(facade.getWaybillQueryCount(params("userRole", 4, "orgRootId", ORG)));
    }

    @Test
    public void waybillReportByYearOrByDates() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // Two rows of 30 and 12 tons, both created now; the yearly report folds them into one
        // month entry with count 2 and tonnage 42.
        jdbc().update("INSERT INTO waybill_info (org_root_id, create_time, forwarding_tonnage) VALUES (?, NOW(), 30)", ORG + 1);
        jdbc().update("INSERT INTO waybill_info (org_root_id, create_time, forwarding_tonnage) VALUES (?, NOW(), 12)", ORG + 1);
        JSONObject year = facade.getDataForWaybillReport(params("orgRootId", ORG + 1));
        assertEquals(0, year.get("type"));
        Map<?, ?> month = (Map<?, ?>) ((List<?>) year.get("data")).get(0);
        assertEquals(2L, ((Number) month.get("waybillCount")).longValue());
        assertEquals(42, ((Number) month.get("forwardingTonnage")).intValue());
        // Adding startDate changes the type from 0 to 1; the range data holds one entry here.
        JSONObject range = facade.getDataForWaybillReport(params("orgRootId", ORG + 1, "startDate", "2000-01-01"));
        assertEquals(1, range.get("type"));
        assertEquals(1, ((List<?>) range.get("data")).size());
    }

    @Test
    public void splitPlanDaysCountBothEnds() throws Exception {
        // From the 1st at 08:00 to the 4th at 20:00, the expected 4 counts the first and the last
        // calendar day alike rather than the 3.5 elapsed days.
        jdbc().update("INSERT INTO plan_info (org_root_id, start_date, end_date) VALUES (?, '2026-03-01 08:00:00', '2026-03-04 20:00:00')", ORG + 2);
        Integer id = jdbc().queryForObject("SELECT MAX(id) FROM plan_info WHERE org_root_id = ?", Integer.class, ORG + 2);
        assertEquals(Integer.valueOf(4), facade(WaybillInfoFacade.class).calculateDaysForSplitPlan(id));
    }
}
