/*
 * Runs the driver, loss and pricing queries of the waybill facade against rows inserted for one
 * random id. The driver test checks that the list and count calls agree, and that a detail lookup
 * replaces the stored entrust name with the individual owner's real name. The loss test pages
 * through two waybills and expects an empty result for another role. The price test expects the
 * highest-priority price in force, with zero when none applies, and the last test checks the date
 * range check.
 */
package com.xz.rpc.facade.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class WaybillDriverTest extends ProviderTestBase {

    /**
     * Between 600000 and 699999; the same value serves as the user id and as the organization
     * root.
     */
    private static final int USER = 600000 + ThreadLocalRandom.current().nextInt(100000);

    @Test
    public void driversWaybillsAndOneWithTheIndividualOwnersName() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // The owner's user id is USER + 1, the entrust of DR-1, whose stored name 'old' the detail
        // lookup is expected to replace.
        jdbc().update("INSERT INTO individual_owner (user_info_id, real_name) VALUES (?, '张三')", USER + 1);
        jdbc().update("INSERT INTO waybill_info (waybill_id, user_info_id, entrust, entrust_user_role, entrust_name)"
                + " VALUES ('DR-1', ?, ?, 3, 'old')", USER, USER + 1);
        // DR-2 has no entrust and so no owner name.
        jdbc().update("INSERT INTO waybill_info (waybill_id, user_info_id) VALUES ('DR-2', ?)", USER);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userInfoId", USER);
        List<WaybillInfoPo> list = facade.findDriverWaybillInfoForPage(params);
        assertEquals(2, list.size());
        assertEquals(Integer.valueOf(2), facade.countDriverWaybillInfo(params));
        assertEquals(Integer.valueOf(2), facade.countDriverWaybillInfoForPage(params));
        assertEquals(2, facade.findDriverWaybillInfo(params).size());
        Map<String, Integer> byId = new HashMap<String, Integer>();
        // The test relies on DR-1 being second in the list.
        byId.put("id", list.get(1).getId());
        byId.put("userInfoId", USER);
        assertEquals("张三", facade.getDriverWaybillById(byId).getEntrustName());
    }

    @Test
    public void lossesListTheEntrustedWaybillsOfTheRole() {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        jdbc().update("INSERT INTO waybill_info (waybill_id, entrust_org_root) VALUES ('LS-1', ?)", USER);
        jdbc().update("INSERT INTO waybill_info (waybill_id, entrust_org_root) VALUES ('LS-2', ?)", USER);
        WaybillInfoPo query = new WaybillInfoPo();
        // Page size 1 and page 2 select the second of two rows, while totalCount still counts
        // both.
        query.setPageSizeStr("1");
        query.setCurPage("2");
        query.setUserRole(1);
        Map<String, Object> page = facade.selectWaybillInfoForLosses(query, USER, USER);
        assertEquals(2, page.get("totalCount"));
        List<?> rows = (List<?>) page.get("waybillList");
        assertEquals(1, rows.size());
        // LS-1, inserted first, is expected on page 2.
        assertEquals("LS-1", ((WaybillInfoPo) rows.get(0)).getWaybillId());
        // With userRole 5, the call is expected to return an empty map.
        query.setUserRole(5);
        assertTrue(facade.selectWaybillInfoForLosses(query, USER, USER).isEmpty());
    }

    @Test
    public void currentPriceIsTheHighestPriorityInForce() throws Exception {
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // Two prices for the same goods, line and start date; the one with priority 2 is 60.
        jdbc().update("INSERT INTO transport_price (org_root_id, goods_info_id, line_info_id, unit_price, priority,"
                + " start_date) VALUES (?, 1, 2, 50, 1, '2026-01-01'), (?, 1, 2, 60, 2, '2026-01-01')", USER, USER);
        WaybillInfoPo son = new WaybillInfoPo();
        son.setOrgRootId(USER);
        son.setGoodsInfoId(1);
        son.setLineInfoId(2);
        son.setPlanTransportDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-06-01"));
        // 60 beats 50 on priority, and compareTo ignores scale.
        assertEquals(0, new BigDecimal("60").compareTo(facade.getCurrentTransportPrice(son)));
        son.setLineInfoId(3);
        assertEquals(new BigDecimal("0.00"), facade.getCurrentTransportPrice(son));
    }

    @Test
    public void dateInRangeIncludesBothEnds() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        WaybillInfoFacade facade = facade(WaybillInfoFacade.class);
        // A date equal to the start counts as inside; a date one day after the end does not.
        assertTrue(facade.isInDate(day.parse("2026-03-01"), day.parse("2026-03-01"), day.parse("2026-03-05")));
        assertFalse(facade.isInDate(day.parse("2026-03-06"), day.parse("2026-03-01"), day.parse("2026-03-05")));
    }
}
