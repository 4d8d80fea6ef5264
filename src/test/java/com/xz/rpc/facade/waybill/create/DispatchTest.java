/*
 * Checks two dispatch transitions of WaybillInfoFacade on single rows that are written by
 * WaybillCrudTest.row and read back with its get helper. Company-owner distribution moves a
 * status-1 waybill to status 2, records the acting user, and refuses a second call. Proprietary
 * retract moves a status-2 waybill to status 3, clears its driver and car, and writes a distribute
 * log row holding the retracting user. A second retract is refused.
 */
package com.xz.rpc.facade.waybill.create;

import static com.xz.rpc.facade.waybill.create.WaybillCrudTest.get;
import static com.xz.rpc.facade.waybill.create.WaybillCrudTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.UserInfo;
import com.xz.rpc.ProviderTestBase;
import java.util.Map;
import org.junit.Test;

public class DispatchTest extends ProviderTestBase {

    @Test
    public void companyOwnerDistributionDispatchesOnce() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // row takes a column list and matching values and returns the new id, as used here.
        int id = row("waybill_id, waybill_status", "CO-1", 1);
        assertEquals("派发成功", facade.companyOwnerDistribution(id, 12).get("msg"));
        assertEquals(2, get(id).get("waybill_status"));
        assertEquals(12, get(id).get("update_user"));
        // At status 2, the same call answers with the already-dispatched message instead of
        // dispatching again.
        assertEquals("运单已派发", facade.companyOwnerDistribution(id, 12).get("msg"));
    }

    @Test
    public void proprietaryRetractClearsTheDispatchAndLogsIt() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        UserInfo user = new UserInfo();
        user.setId(21);
        user.setOrgInfoId(22);
        // Status 2 with a driver user and a car is the state that retract undoes.
        int id = row("waybill_id, waybill_status, user_info_id, car_code, driver_user_role", "PR-1", 2, 5, "CAR-PR", 1);
        assertEquals("撤回运单成功", facade.proprietaryRetract(user, id).get("msg"));
        Map<String, Object> row = get(id);
        assertEquals(3, row.get("waybill_status"));
        assertNull(row.get("user_info_id"));
        assertNull(row.get("car_code"));
        assertEquals(Integer.valueOf(21), jdbc().queryForObject("SELECT retract_user FROM waybill_distribute_log WHERE waybill_info_id = ?",
                Integer.class, id));
        // At status 3 retract is refused, so it works once per dispatch.
        assertEquals("运单状态不是“已派发”，不可撤回", facade.proprietaryRetract(user, id).get("msg"));
    }
}
