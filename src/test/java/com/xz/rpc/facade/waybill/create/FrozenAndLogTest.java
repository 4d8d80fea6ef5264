/*
 * Covers the frozen-deposit queries and export, the dispatch log, driver accept and reject, and
 * the Redis cache of published waybills. Rows are written with JDBC or WaybillCrudTest.row, using
 * numbers derived from a random ORG as waybill, org and driver ids, so each test's rows are its
 * own. The driver test needs its calls in order. The pre-loading check passes only after accept,
 * and once a waybill is accepted a reject is refused, so rejection is shown on two further
 * waybills.
 */
package com.xz.rpc.facade.waybill.create;

import static com.xz.rpc.facade.waybill.create.WaybillCrudTest.get;
import static com.xz.rpc.facade.waybill.create.WaybillCrudTest.row;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.DistributeWaybillLogFacade;
import com.xz.facade.api.WaybillFrozenInfoFacade;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.WaybillFrozenInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class FrozenAndLogTest extends ProviderTestBase {

    /**
     * Random base in 1700000..1799999; offsets from it give distinct ids per test.
     */
    private static final int ORG = 1700000 + ThreadLocalRandom.current().nextInt(100000);

    @Test
    public void frozenDepositsListCountAndExport() {
        WaybillFrozenInfoFacade facade = facade(WaybillFrozenInfoFacade.class);
        for (int i = 1; i <= 2; i++) {
            // Loop i = 1, 2 gives waybill ids ORG+1 and ORG+2, numbers FZ-1 and FZ-2, and
            // is_frozen equal to i.
            jdbc().update("INSERT INTO waybill_frozen_info (waybill_info_id, waybill_id, user_role, org_root_id, org_info_id, frozen_type,"
                    + " is_frozen, caution_money, waybill_status, waybill_type, entrust_user_role, freezing_start_date, scattered_goods)"
                    + " VALUES (?, ?, 2, ?, ?, 2, ?, 100, 10, 2, 9, '2030-03-04 10:00:00', '散货')", ORG + i, "FZ-" + i, ORG, ORG, i);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orgRootId", ORG);
        params.put("isFrozen", 2);
        // With isFrozen 2, only FZ-2 matches.
        List<WaybillFrozenInfoPo> frozen = facade.findCautionMoneyByUserRoleAndRootAndInfo(params);
        assertEquals(1, frozen.size());
        assertEquals("FZ-2", frozen.get(0).getWaybillId());
        params.remove("isFrozen");
        // Dropping isFrozen counts both rows of the org.
        assertEquals(Integer.valueOf(2), facade.getWayCoverFrozenListCount(params));
        List<WaybillFrozenInfoPo> byWaybill = facade.findWayFrozenMationByIds(Arrays.asList(ORG + 1, ORG + 2));
        assertEquals(2, byWaybill.size());

        // The export returns parallel titleList and keyList of 23 columns, with each row in list
        // keyed by the keyList entries.
        Map<String, Object> export = facade.wayFreezeInformationExport(byWaybill);
        assertEquals(23, ((List<?>) export.get("titleList")).size());
        @SuppressWarnings("unchecked")
        Map<String, Object> first = ((List<Map<String, Object>>) export.get("list")).get(0);
        // FZ-1's codes turn into the labels below: status 10, waybill_type 2, is_frozen 1,
        // frozen_type 2 and user_role 2; the start time is cut to its date.
        assertEquals("已发布", first.get("waybillStatus"));
        assertEquals("自营运单", first.get("waybillType"));
        assertEquals("已解冻", first.get("isFrozen"));
        assertEquals("被冻结", first.get("frozenType"));
        assertEquals("物流公司", first.get("userRole"));
        assertEquals("2030-03-04", first.get("freezingStartDate"));
        // the column titled 零散货物 is filled from the key at the same place in keyList
        int scattered = ((List<?>) export.get("titleList")).indexOf("零散货物");
        assertEquals("散货", first.get(((List<?>) export.get("keyList")).get(scattered)));
    }

    @Test
    public void dispatchLogRecordsTheDispatch() {
        Map<String, Object> params = new HashMap<>();
        params.put("waybillInfoId", ORG);
        params.put("rootWaybillInfoId", ORG + 1);
        params.put("orgRootId", ORG + 2);
        params.put("distributeUser", 7);
        params.put("distributeTime", new java.util.Date());
        // The row goes to distribute_waybill_log and is found by the waybillInfoId parameter.
        facade(DistributeWaybillLogFacade.class).addDistributeScatteredGoodsLog(params);
        Map<String, Object> log = jdbc().queryForMap("SELECT * FROM distribute_waybill_log WHERE waybill_info_id = ?", ORG);
        assertEquals(ORG + 1, log.get("root_waybill_info_id"));
        assertEquals(7, log.get("distribute_user"));
    }

    @Test
    public void driverAcceptsOrRejectsAndChecksBeforeLoading() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        int driver = ORG + 50;
        // Parent and child are both at status 2 with the same driver, and the child's root is the
        // parent.
        int parent = row("waybill_id, waybill_status, user_info_id", "OP-P", 2, driver);
        int child = row("waybill_id, waybill_status, user_info_id, parent_waybill_info_id, root_waybill_info_id", "OP-C", 2, driver, parent, parent);
        jdbc().update("UPDATE waybill_info SET root_waybill_info_id = id WHERE id = ?", parent);
        List<Integer> ids = Collections.singletonList(child);
        // Codes used here are 1 to accept, 2 to reject and 3 to check before loading; 9 is refused
        // as invalid.
        assertEquals("当前操作无效！", facade.operateWaybillInfo(driver, ids, 9).get("msg"));
        // Before any accept, the check (3) fails.
        assertEquals("运单已装货或没有接单！", facade.operateWaybillInfo(driver, ids, 3).get("msg"));

        JSONObject accepted = facade.operateWaybillInfo(driver, ids, 1);
        assertEquals("接单成功！", accepted.get("msg"));
        // Accepting sets status 5 on the child and on its parent too.
        assertEquals(5, get(child).get("waybill_status"));
        assertEquals(5, get(parent).get("waybill_status"));
        assertEquals("校验通过！", facade.operateWaybillInfo(driver, ids, 3).get("msg"));
        // After acceptance, a reject (2) is refused.
        assertEquals("运单已接单或已拒单！", facade.operateWaybillInfo(driver, ids, 2).get("msg"));

        int other = row("waybill_id, waybill_status, user_info_id, parent_waybill_info_id", "OP-D", 2, driver, parent);
        int next = row("waybill_id, waybill_status, user_info_id, parent_waybill_info_id", "OP-E", 2, driver, parent);
        // Two more children of the same parent are rejected in one call.
        assertEquals("拒单成功！", facade.operateWaybillInfo(driver, Arrays.asList(other, next), 2).get("msg"));
        for (int rejected : new int[] {other, next}) { // each keeps its driver
            assertEquals(Arrays.asList(4, driver), Arrays.asList(get(rejected).get("waybill_status"), get(rejected).get("user_info_id")));
        }
        // Rejection sets the parent to status 4 and clears its driver, while the rejected children
        // keep theirs.
        assertEquals(4, get(parent).get("waybill_status"));
        assertEquals(null, get(parent).get("user_info_id"));
    }

    @Test
    public void publishedWaybillsAreCachedInRedis() throws Exception {
        // Status 10, entrust role 3 and entrust = ORG, so the cached entry can pick up the
        // individual owner's name.
        row("waybill_id, waybill_status, entrust_user_role, entrust, line_info_id, caution_money", "RL-" + ORG, 10, 3, ORG, ORG,
                new BigDecimal("5"));
        // entrust holds the individual owner's user id
        jdbc().update("INSERT INTO individual_owner (user_info_id, real_name) VALUES (?, ?)", ORG, "RN-" + ORG);
        // insertReleaseWaybill fills the Redis key waybill1010 read below; the value is turned
        // into JSON text and searched for the waybill number and the owner's name.
        facade(WaybillInfoFacade.class).insertReleaseWaybill();
        String cached = JSONObject.toJSONString(com.xz.common.utils.redis.RedisUtil.get("waybill1010"));
        assertEquals(true, cached.contains("RL-" + ORG));
        assertEquals(true, cached.contains("RN-" + ORG)); // its name
    }
}
