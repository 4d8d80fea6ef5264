/*
 * Checks which single price TransportPriceFacade picks from rows seeded straight into
 * transport_price for one tenant. The rows differ in one respect at a time: classify, type,
 * status, condition group, priority or dates. Each lookup is expected to take the status 3 row of
 * the right kind whose period covers the forwarding date and whose priority is largest, or to
 * return null when no row fits.
 */
package com.xz.rpc.facade.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.TransportPriceFacade;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.TransportPrice;
import com.xz.model.po.WaybillInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.junit.Test;

public class TransportPriceFacadeTest extends ProviderTestBase {
    /**
     * Drawn from 800000000 to 899999999. JUnit 4 makes a new instance for each test, so each test
     * keys its rows and its lookups to its own tenant.
     */
    private final int org = 800000000 + new Random().nextInt(100000000);
    private final TransportPriceFacade facade = facade(TransportPriceFacade.class);

    /** A price of this test's tenant for entrust 7, goods 8, line 9. */
    private void price(int classify, Integer type, int status, String group, int priority, String start, String end, String unitPrice) {
        // Entrust is stored as the text '7', though waybill() sets it as the int 7, and
        // compute_mode is always 2. A null end date leaves the period open, which the 2025 lookups
        // rely on.
        jdbc().update("INSERT INTO transport_price (org_root_id, entrust, goods_info_id, line_info_id, condition_group,"
                + " transport_price_classify, transport_price_type, transport_price_status, priority, start_date, end_date,"
                + " unit_price, compute_mode) VALUES (?, '7', 8, 9, ?, ?, ?, ?, ?, ?, ?, ?, 2)",
                org, group, classify, type, status, priority, start, end, new BigDecimal(unitPrice));
    }

    /**
     * Parses to local midnight in the default time zone; a malformed date throws ParseException.
     */
    private static Date d(String s) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(s);
    }

    private WaybillInfoPo waybill(String forwarding) throws Exception {
        WaybillInfoPo w = new WaybillInfoPo();
        w.setOrgRootId(org);
        w.setEntrust(7);
        w.setGoodsInfoId(8);
        w.setLineInfoId(9);
        w.setForwardingTime(d(forwarding));
        return w;
    }

    @Test
    public void testProxyPriceIsTheAuditedOneOfHighestPriorityInForce() throws Exception {
        price(3, null, 3, "7,8,9", 1, "2024-01-01", "2024-12-31", "10.5");
        price(3, null, 3, "7,8,9", 2, "2024-01-01", "2024-12-31", "11.5");
        price(3, null, 1, "7,8,9", 8, "2024-01-01", null, "77");     // not audited
        price(3, null, 3, "7,8,9", 9, "2025-01-01", null, "99");     // later period
        price(2, null, 3, "7,8,9", 9, "2024-01-01", null, "55");     // driver price
        // On 2024-06-01 only the first two rows qualify: 77 has status 1, 99 starts in 2025 and 55
        // is classify 2. Priority 2 beats priority 1, which gives 11.5.
        TransportPrice p = facade.getProxyTransportPrice(waybill("2024-06-01"));
        // compareTo ignores scale, which BigDecimal.equals would not.
        assertEquals(0, new BigDecimal("11.5").compareTo(p.getUnitPrice()));
        assertEquals(2, (int) p.getPriority());
        // By 2025 both 2024 rows have ended, which leaves the open-ended 99 row; in 2023 no period
        // has begun yet.
        assertEquals(0, new BigDecimal("99").compareTo(facade.getProxyTransportPrice(waybill("2025-03-01")).getUnitPrice()));
        assertNull(facade.getProxyTransportPrice(waybill("2023-06-01")));
    }

    @Test
    public void testOutDriverPriceKeepsToTheUsersConditionGroups() throws Exception {
        price(2, null, 3, "7,8,9", 1, "2024-01-01", null, "20");
        price(2, null, 3, "8,9", 2, "2024-01-01", null, "21");
        price(1, 1, 3, "7,8,9", 5, "2024-01-01", null, "30");        // bulk price
        WaybillInfoPo w = waybill("2024-06-01");
        // Only the "7,8,9" row is admitted, so 20 wins even though the "8,9" row has the higher
        // priority.
        assertEquals(0, new BigDecimal("20").compareTo(facade.getOutDriverTransportPrice(w, Arrays.asList("7,8,9", "1,2")).getUnitPrice()));
        // An empty group list is expected to apply no group filter at all.
        TransportPrice any = facade.getOutDriverTransportPrice(w, Collections.<String>emptyList());
        assertEquals(0, new BigDecimal("21").compareTo(any.getUnitPrice()));
        assertEquals(2, (int) any.getComputeMode());
        assertNull(facade.getOutDriverTransportPrice(w, Arrays.asList("1,2,3")));
    }

    @Test
    public void testLogisticsCompanySubPriceIsTheSubcontractBulkPrice() throws Exception {
        price(1, 1, 3, "7,8,9", 5, "2024-01-01", null, "30");
        price(1, 2, 3, "7,8,9", 1, "2024-01-01", null, "31");
        // Type 2 is expected despite type 1's higher priority of 5, so the type filters rows
        // before priority is applied.
        TransportPrice p = facade.getLogisticsCompanySubTransportPrice(waybill("2024-06-01"), Arrays.asList("7,8,9"));
        assertEquals(0, new BigDecimal("31").compareTo(p.getUnitPrice()));
        assertEquals(2, (int) p.getTransportPriceType());
    }

    @Test
    public void testListAndCountByParams() {
        price(1, 1, 3, "7,8,9", 1, "2024-01-01", null, "1");
        price(1, 1, 1, "7,8,9", 2, "2024-01-01", null, "2");
        price(2, null, 3, "7,8,9", 3, "2024-01-01", null, "3");
        Map<String, Object> params = new HashMap<>();
        params.put("orgRootId", org);
        // The counts ignore status, so the status 1 row is included.
        assertEquals(3, (int) facade.getCountByParams(params));
        params.put("transportPriceClassify", 1);
        assertEquals(2, (int) facade.getCountByParams(params));
        params.put("curPostion", 0);
        params.put("pageSize", 1);
        List<TransportPrice> page = facade.getListByParams(params);
        assertEquals(1, page.size());
        // The only row on the page is the priority 2 row, which is placed ahead of the priority 1
        // row.
        assertEquals(0, BigDecimal.valueOf(2).compareTo(page.get(0).getUnitPrice()));
        assertEquals("7,8,9", page.get(0).getConditionGroup());
    }

    @Test
    public void testTransportPriceOfASettlementIsTheBulkPrice() throws Exception {
        price(1, 1, 3, "7,8,9", 1, "2024-01-01", "2024-12-31", "40");
        price(2, null, 3, "7,8,9", 9, "2024-01-01", null, "41");
        SettlementInfo s = new SettlementInfo();
        s.setOrgRootId(org);
        s.setEntrust(7);
        s.setGoodsInfoId(8);
        s.setLineInfoId(9);
        s.setForwardingTime(d("2024-03-01"));
        // The bulk row wins despite the driver row's priority of 9. Once the bulk period ends, the
        // driver row does not stand in for it, so 2025 gives null.
        assertEquals(0, new BigDecimal("40").compareTo(facade.getTransportPrice(s).getUnitPrice()));
        s.setForwardingTime(d("2025-03-01"));
        assertNull(facade.getTransportPrice(s));
    }
}
