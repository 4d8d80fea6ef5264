/*
 * Tests sending waybills to drivers and partners: logisticsDistributeDriver hangs a child under
 * the waybill, proprietaryDistributeDriver writes the receiver onto the waybill itself,
 * businessOwnerDistribute drops the children, and the bulk-cargo dispatch and revoke calls work as
 * a pair. DispatchSupport builds the rows: a driver has a driver_info row and a car, while a
 * partner has a car but no driver row. The tests pass 1 with a driver id and 2 with a partner id.
 * After a retract or revoke, a new dispatch reuses the child that already exists instead of adding
 * another.
 */
package com.xz.rpc.facade.waybill.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.xz.model.po.UserInfo;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class DriverDispatchTest extends DispatchSupport {

    @Test
    public void logisticsDistributeDriverGivesTheDriverAChildThatRetractAndRedispatchReuse() throws Exception {
        UserInfo u = user();
        int parent = waybill(u, 1);
        int du = rnd();
        int driver = driver(du, "CAR-D" + du);
        // No price row exists yet, so the child's transport price comes out as 0.
        assertEquals("派发运单成功", facade().logisticsDistributeDriver(u, parent, driver, 1).get("msg"));
        List<Map<String, Object>> sons = sons(parent);
        assertEquals(1, sons.size());
        Map<String, Object> son = sons.get(0);
        int sonId = (Integer) son.get("id");
        assertEquals(du, son.get("user_info_id"));
        assertEquals("CAR-D" + du, son.get("car_code"));
        assertDec("0", son.get("current_transport_price"));
        assertEquals(1, son.get("waybill_type"));
        assertEquals(1, son.get("waybill_status"));
        assertEquals(group(u), son.get("condition_group"));
        // The child takes the parent's root id, which for this parent is its own id.
        assertEquals(wb(parent).get("root_waybill_info_id"), son.get("root_waybill_info_id"));
        assertEquals(2, wb(parent).get("waybill_status"));
        assertNotNull(wb(parent).get("distribute_time"));
        assertEquals(1, count("SELECT COUNT(*) FROM distribute_waybill_log WHERE waybill_info_id = ? AND distribute_user = ?", parent, u.getId()));
        // The driver's user gets one message whose title is "ydpf," + child id + "," + the child's
        // waybill number.
        assertEquals(1, count("SELECT COUNT(*) FROM my_messages WHERE receive_person = ? AND message_title = ?", du,
                "ydpf," + sonId + "," + son.get("waybill_id")));
        assertEquals("运单已派发", facade().logisticsDistributeDriver(u, parent, driver, 1).get("msg"));

        // Retracting sets the waybill and its waiting child to 3; a child no longer waiting is not retracted again.
        assertEquals("撤回运单成功", facade().logisticsRetract(u, parent).get("msg"));
        assertEquals(3, wb(parent).get("waybill_status"));
        assertEquals(3, wb(sonId).get("waybill_status"));
        assertEquals(1, count("SELECT COUNT(*) FROM waybill_distribute_log WHERE waybill_info_id = ? AND retract_user = ?", parent, u.getId()));
        // The child is already at 3, so a second retraction is refused.
        assertEquals("下游运单已派发或已撤回", facade().logisticsRetract(u, parent).get("msg"));

        // Dispatched again, to a partner: the same child now carries the partner, its car, and the audited
        // price of one of the user's condition groups.
        int pu = rnd();
        int partner = partner(pu, "CAR-P" + pu);
        // A classify-2 price added for the user's condition group gives the redispatched child its
        // 41.5.
        price(u.getOrgRootId(), u, 2, null, "41.5");
        assertEquals("派发运单成功", facade().logisticsDistributeDriver(u, parent, partner, 2).get("msg"));
        sons = sons(parent);
        assertEquals(1, sons.size());
        assertEquals(sonId, sons.get(0).get("id"));
        assertEquals(pu, sons.get(0).get("user_info_id"));
        assertEquals(2, sons.get(0).get("driver_user_role"));
        assertEquals("CAR-P" + pu, sons.get(0).get("car_code"));
        assertDec("41.5", sons.get(0).get("current_transport_price"));
        assertEquals(1, sons.get(0).get("waybill_status"));
    }

    @Test
    public void proprietaryDistributeDriverWritesTheReceiverOnTheWaybillItself() throws Exception {
        UserInfo u = user();
        // The waybill starts at status 3, and the proprietary dispatch still accepts it.
        int id = waybill(u, 3);
        int pu = rnd();
        int partner = partner(pu, "CAR-Q" + pu);
        // Here the partner's cars are read only when the partner has a driver row (one without a car).
        ins("driver_info", "user_info_id", pu);
        price(u.getOrgRootId(), u, 2, null, "52");
        assertEquals("派发运单成功", facade().proprietaryDistributeDriver(u, id, partner, 2).get("msg"));
        Map<String, Object> row = wb(id);
        assertEquals(2, row.get("waybill_status"));
        assertEquals(pu, row.get("user_info_id"));
        assertEquals("CAR-Q" + pu, row.get("car_code"));
        assertDec("52", row.get("current_transport_price"));
        // No child is created: the waybill row itself takes status 2, the partner's user, its car
        // and the price of 52.
        assertEquals(0, sons(id).size());
        assertEquals(1, count("SELECT COUNT(*) FROM distribute_waybill_log WHERE waybill_info_id = ?", id));
        assertEquals("运单已派发", facade().proprietaryDistributeDriver(u, id, partner, 2).get("msg"));

        int internal = waybill(u, 1);
        int du = rnd();
        // The classify-2 price of 52 is still present, yet the dispatch with 1 to an internal
        // driver writes 0.
        assertEquals("派发运单成功", facade().proprietaryDistributeDriver(u, internal, driver(du, "CAR-R" + du), 1).get("msg"));
        assertEquals(du, wb(internal).get("user_info_id"));
        assertEquals("CAR-R" + du, wb(internal).get("car_code"));
        assertDec("0", wb(internal).get("current_transport_price"));
    }

    @Test
    public void businessOwnerDistributeDropsTheChildrenAndMarksTheWaybill() throws Exception {
        UserInfo u = user();
        int id = waybill(u, 1);
        // Retracting a waybill that was never dispatched is refused.
        assertEquals("运单未派发", facade().logisticsRetract(u, id).get("msg"));
        // A child and a grandchild are inserted by hand; the dispatch must delete both levels.
        int son = ins("waybill_info", "waybill_id, waybill_status, parent_waybill_info_id", "BO-" + rnd(), 1, id);
        int sonson = ins("waybill_info", "waybill_id, waybill_status, parent_waybill_info_id", "BO-" + rnd(), 1, son);
        assertEquals("企业货主派发成功", facade().businessOwnerDistribute(u.getOrgRootId(), u.getId(), id).get("msg"));
        assertEquals(8, wb(id).get("waybill_status"));
        assertEquals(u.getId(), wb(id).get("update_user"));
        assertNotNull(wb(id).get("distribute_time"));
        assertEquals(0, count("SELECT COUNT(*) FROM waybill_info WHERE id IN (?, ?)", son, sonson));
        assertEquals("运单已派发", facade().businessOwnerDistribute(u.getOrgRootId(), u.getId(), id).get("msg"));
    }

    @Test
    public void bulkCargoDistributeDriverAndRevoke() throws Exception {
        UserInfo u = user();
        int id = waybill(u, 1);
        // Classify 2 with scattered goods makes this a bulk-cargo waybill; revoking it before any
        // dispatch is refused.
        jdbc().update("UPDATE waybill_info SET waybill_classify = 2, scattered_goods = 'SG', units = 't' WHERE id = ?", id);
        assertEquals("运单没有派发司机或已撤回或司机已接单", facade().bulkCargoRevoke(u, id).get("msg"));
        int du = rnd();
        int driver = driver(du, "CAR-B" + du);
        // The price is passed in directly rather than looked up, and the child copies the classify
        // and the goods name from the parent.
        assertEquals("派发运单成功", facade().bulkCargoDistributeDriver(u, id, 1, driver, new BigDecimal("12.5")).get("msg"));
        Map<String, Object> son = sons(id).get(0);
        int sonId = (Integer) son.get("id");
        assertEquals(2, son.get("waybill_classify"));
        assertEquals("SG", son.get("scattered_goods"));
        assertEquals(du, son.get("user_info_id"));
        assertEquals("CAR-B" + du, son.get("car_code"));
        assertDec("12.5", son.get("current_transport_price"));
        assertEquals(2, wb(id).get("waybill_status"));
        assertNotNull(wb(id).get("distribute_time"));

        // Revoking sets both rows to 3, clears the parent's distribute_time and the child's user
        // and car, and writes one retract log row; a second revoke is refused.
        assertEquals("撤回运单成功", facade().bulkCargoRevoke(u, id).get("msg"));
        assertEquals(3, wb(id).get("waybill_status"));
        assertNull(wb(id).get("distribute_time"));
        assertEquals(3, wb(sonId).get("waybill_status"));
        assertNull(wb(sonId).get("user_info_id"));
        assertNull(wb(sonId).get("car_code"));
        assertEquals(1, count("SELECT COUNT(*) FROM waybill_distribute_log WHERE waybill_info_id = ?", id));
        assertEquals("运单没有派发司机或已撤回或司机已接单", facade().bulkCargoRevoke(u, id).get("msg"));

        // The revoked child is dispatched again, to a partner; once taken (status 5) it is left as it is.
        int pu = rnd();
        int partner = partner(pu, "CAR-S" + pu);
        // The revoked child is reused: there is still one child, now holding the partner, its car,
        // the new price, and status 1 again.
        assertEquals("派发运单成功", facade().bulkCargoDistributeDriver(u, id, 2, partner, new BigDecimal("20")).get("msg"));
        assertEquals(1, sons(id).size());
        assertEquals(pu, wb(sonId).get("user_info_id"));
        assertEquals("CAR-S" + pu, wb(sonId).get("car_code"));
        assertDec("20", wb(sonId).get("current_transport_price"));
        assertEquals(1, wb(sonId).get("waybill_status"));
        // The child is moved to status 5 directly, after which a new dispatch is refused and the
        // partner stays on it.
        jdbc().update("UPDATE waybill_info SET waybill_status = 5 WHERE id = ?", sonId);
        assertEquals("派发已派发", facade().bulkCargoDistributeDriver(u, id, 1, driver, BigDecimal.ONE).get("msg"));
        assertEquals(pu, wb(sonId).get("user_info_id"));
    }
}
