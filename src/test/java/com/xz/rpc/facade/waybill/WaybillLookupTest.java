/*
 * Checks the single-record and relational lookups of WaybillInfoFacade against rows written
 * straight into the database. Each test builds its own waybill rows with the waybill helper, asks
 * the facade for them, and compares the returned waybill numbers or status fields. The bulk-cargo
 * test reads the distribute flag and the message from the JSON answer. The last test links a day
 * plan, a parent and child waybill and an account check row before it queries across them.
 */
package com.xz.rpc.facade.waybill;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class WaybillLookupTest extends ProviderTestBase {

    /**
     * Inserts one waybill_info row and returns the int that insert gives back, which every caller
     * uses as the waybill's id; a null parentId leaves the waybill without a parent.
     */
    private static int waybill(String waybillId, Integer status, Integer parentId) {
        return insert("INSERT INTO waybill_info (waybill_id, waybill_status, parent_waybill_info_id) VALUES (?, ?, ?)",
                waybillId, status, parentId);
    }

    @Test
    public void lookupsById() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        int id = waybill("LK-1", 5, null);
        assertEquals("LK-1", facade.getWaybillInfoById(id).getWaybillId());
        assertEquals("LK-1", facade.getById(id).getWaybillId());
        assertEquals("LK-1", facade.findWaybillById(id).getWaybillId());
        assertEquals("LK-1", facade.getInfo(id).getWaybillId());
        // Feeds the object returned by getById back in as a one-element root list, so this
        // assertion also depends on getById.
        assertEquals("LK-1", facade.getWaybillInfoByRootWaybillInfoIds(Arrays.asList(facade.getById(id))).get(0).getWaybillId());
        List<WaybillInfoPo> statuses = facade.getWaybillStatus(Arrays.asList(id));
        assertEquals(Integer.valueOf(5), statuses.get(0).getWaybillStatus());
    }

    @Test
    public void bulkCargoDispatchFollowsParentAndChildStatus() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // Status 1 with no children: the facade answers distribute true.
        JSONObject fresh = facade.getWaybillStatusForBulkCargo(waybill("BC-1", 1, null));
        assertEquals(true, fresh.get("distribute"));
        int dispatched = waybill("BC-2", 2, null);
        // A status-5 child under the status-2 parent; with it, the parent answers distribute false
        // with the already-dispatched message.
        waybill("BC-2-1", 5, dispatched);
        JSONObject taken = facade.getWaybillStatusForBulkCargo(dispatched);
        assertEquals(false, taken.get("distribute"));
        assertEquals("运单已派发", taken.get("msg"));
        // A lone waybill of status 6 gets a different refusal message from the dispatched parent
        // above.
        JSONObject loaded = facade.getWaybillStatusForBulkCargo(waybill("BC-3", 6, null));
        assertEquals("司机已接单或已装货", loaded.get("msg"));
    }

    @Test
    public void lookupsThroughPlansChildrenAndAccountChecks() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // A random plan id in 400000..499999 means that lookups by plan id meet only this run's
        // rows, barring a collision.
        int plan = 400000 + java.util.concurrent.ThreadLocalRandom.current().nextInt(100000);
        jdbc().update("INSERT INTO transport_day_plan (plan_info_id) VALUES (?)", plan);
        // MAX(id) picks the day plan just inserted; the plan id is also reused below as the
        // account check id.
        int dayPlan = jdbc().queryForObject("SELECT MAX(id) FROM transport_day_plan WHERE plan_info_id = ?", Integer.class, plan);
        int parent = waybill("LP-P", 2, null);
        // Only the parent is tied to the day plan, so the plan lookups find LP-P; both rows get
        // condition group '1,2' for the last query.
        jdbc().update("UPDATE waybill_info SET transport_day_plan_id = ?, condition_group = '1,2' WHERE id = ?", dayPlan, parent);
        int child = waybill("LP-C", 1, parent);
        jdbc().update("UPDATE waybill_info SET condition_group = '1,2' WHERE id = ?", child);
        jdbc().update("INSERT INTO account_check_detail_info (account_check_id, waybill_info_id) VALUES (?, ?)", plan, child);

        java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
        params.put("planInfoId", plan);
        assertEquals("LP-P", facade.findWaybillByPlanInfoId(params).get(0).getWaybillId());
        // The count is 1, matching the single waybill linked to the day plan.
        assertEquals(Integer.valueOf(1), facade.getPlanWaybillMationCount(params));
        assertEquals("LP-C", facade.findSunWaybillMation(parent).getWaybillId());
        assertEquals("LP-C", facade.findSettAndWayMationByAccId(plan).get(0).getWaybillId());
        // Clearing drops planInfoId so the next queries filter by parent alone.
        params.clear();
        params.put("parentWaybillInfoId", parent);
        assertEquals(Arrays.asList(child), facade.getWaybillInfoIdByParams(params));
        assertEquals("LP-C", facade.getSonWaybillByParentId(params).getWaybillId());
        // Adding conditionGroup to the parent id still narrows to the same child.
        params.put("conditionGroup", "1,2");
        assertEquals("LP-C", facade.findwaybillInfoMationByConditionGroupAndParentWaybillInfoId(params).getWaybillId());
    }
}
