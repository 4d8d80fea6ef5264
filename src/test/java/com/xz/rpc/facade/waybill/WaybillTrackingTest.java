/*
 * Covers the waybill log chain, the start and end map data, and address coordinates of
 * WaybillInfoFacade. The log test builds a root and a child whose root_waybill_info_id points at
 * the root, then reads the chain back in order from the JSON data list. A null id and a
 * never-dispatched waybill get messages instead. The map test puts two waybills on one line, and
 * the coordinate test compares fixed strings for a known and an unknown address.
 */
package com.xz.rpc.facade.waybill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class WaybillTrackingTest extends ProviderTestBase {

    /**
     * Random org root in 800000..899999 that scopes the map query.
     */
    private static final int ORG = 800000 + ThreadLocalRandom.current().nextInt(100000);


    @Test
    public void waybillLogListsTheChainFromTheRoot() throws Exception {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // A null id is answered with a message rather than an exception.
        assertEquals("运单id不能为空", facade.getWaybillLog(null).get("msg"));
        int root = insert("INSERT INTO waybill_info (waybill_id, waybill_status) VALUES ('TR-ROOT', 2)");
        // The root points at itself, so it is counted in its own chain.
        jdbc().update("UPDATE waybill_info SET root_waybill_info_id = id WHERE id = ?", root);
        insert("INSERT INTO waybill_info (waybill_id, waybill_status, root_waybill_info_id, parent_waybill_info_id)"
                + " VALUES ('TR-SON', 1, ?, ?)", root, root);
        JSONObject log = facade.getWaybillLog(root);
        List<?> chain = (List<?>) log.get("data");
        assertEquals(2, chain.size());
        // The root comes first and the child second.
        assertEquals("TR-SON", ((WaybillInfoPo) chain.get(1)).getWaybillId());
        int fresh = insert("INSERT INTO waybill_info (waybill_id, waybill_status) VALUES ('TR-NEW', 1)");
        // A status-1 waybill with no chain gets the not-dispatched message.
        assertEquals("运单未派发", facade.getWaybillLog(fresh).get("msg"));

        // the last waybill went to a driver who has not loaded yet: the chain comes without dates
        int sent = insert("INSERT INTO waybill_info (waybill_id, waybill_status) VALUES ('TR-SENT', 2)");
        jdbc().update("UPDATE waybill_info SET root_waybill_info_id = id WHERE id = ?", sent);
        insert("INSERT INTO waybill_info (waybill_id, waybill_status, root_waybill_info_id, parent_waybill_info_id, driver_user_role)"
                + " VALUES ('TR-DRIVER', 2, ?, ?, 4)", sent, sent);
        // With a driver waybill as the last link, the chain still holds both rows.
        assertEquals(2, ((List<?>) facade.getWaybillLog(sent).get("data")).size());
    }

    @Test
    public void startEndMapGroupsWaybillsByLine() {
        int line = insert("INSERT INTO line_info (start_points_name, location_longitude_start, location_latitude_start,"
                + " end_points_name, location_longitude_end, location_latitude_end) VALUES ('甲', '1', '2', '乙', '3', '4')");
        insert("INSERT INTO waybill_info (org_root_id, line_info_id) VALUES (?, ?)", ORG, line);
        insert("INSERT INTO waybill_info (org_root_id, line_info_id) VALUES (?, ?)", ORG, line);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orgRootId", ORG);
        JSONObject data = facade(WaybillInfoFacade.class).getDataForStartEndMap(params);
        // pointList has two entries, while the single line entry has total 2 and takes start from
        // start_points_name.
        assertEquals(2, ((List<?>) data.get("pointList")).size());
        Map<?, ?> lineEntry = (Map<?, ?>) ((List<?>) data.get("lineList")).get(0);
        assertEquals(2, lineEntry.get("total"));
        assertEquals("甲", lineEntry.get("start"));
    }

    @Test
    public void coordinateOfAnAddressFromTheMapService() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // Coordinates come back as longitude and latitude strings; an address that cannot be
        // resolved gives an array of two nulls.
        assertArrayEquals(new Object[] {"116.40387397", "39.91488908"}, facade.getCoordinate("北京市朝阳区"));
        assertArrayEquals(new Object[] {null, null}, facade.getCoordinate("无此地"));
    }
}
