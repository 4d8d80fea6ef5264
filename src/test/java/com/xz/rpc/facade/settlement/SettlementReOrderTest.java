/*
 * Checks re-order settlements against a random entrust that serves as the accounting entity of the
 * standard formula and as the root organization of a registered car. reorder builds one fixed set
 * of tonnages, prices and deductions, so every expected amount follows from those numbers, and
 * only the driver type and the chartered flag vary. The second test seeds settlement rows for one
 * tenant and one other tenant's row. It then checks which rows appear in the re-order list and
 * which row is returned as the follow-up of an old one.
 */
package com.xz.rpc.facade.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.SettlementInfoFacade;
import com.xz.model.po.SettlementInfo;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class SettlementReOrderTest extends SettlementTestSupport {

    /**
     * Fixed inputs are 30 t forwarded, 29.8 t arrived, 0.09 t deducted, carrier price 50, customer
     * price 52, deduction 55 and a coupon total of 100. The shipper is random, so separate runs
     * never share one.
     */
    private static SettlementInfo reorder(int entrust, int driverType, String carCode) {
        SettlementInfo s = new SettlementInfo();
        s.setEntrust(entrust);
        s.setShipper(rnd());
        s.setDriverType(driverType);
        s.setCarCode(carCode);
        s.setIsExpense(0);
        s.setCouponUseTotalPrice(bd("100"));
        s.setIsProxyMode(0);
        s.setIsChartered(0);
        s.setWaybillClassify(1);
        s.setForwardingTonnage(bd("30"));
        s.setArriveTonnage(bd("29.8"));
        s.setCurrentTransportPrice(bd("50"));
        s.setCustomerCurrentTransportPrice(bd("52"));
        s.setComputeMode(2);
        s.setDeductionMode(2);
        s.setDeductionTonnage(bd("0.09"));
        s.setIsInvert(0);
        s.setDeductionUnitPrice(bd("500"));
        s.setDeductionPrice(bd("55"));
        return s;
    }

    @Test
    public void computeReOrderSettlement() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        int entrust = rnd();
        standardFormula(entrust);
        String car = "RO" + entrust;
        insert("INSERT INTO car_info (car_code, root_org_info_id) VALUES (?, ?)", car, entrust);
        // the entrust's own driver and car: no amounts, only the customer price 52 x 29.8 - 55
        SettlementInfo r = facade.computeReOrderSettlement(reorder(entrust, 1, car));
        eq("0", r.getPayablePrice());
        eq("0", r.getThisPayPrice());
        eq("1494.6", r.getCustomerPrice());
        // another driver: the template's amounts
        r = facade.computeReOrderSettlement(reorder(entrust, 2, car));
        // Loss is 30 - 29.8 = 0.2 t, less the 0.09 t deduction, giving 0.11.
        eq("0.11", r.getLossTonnage());
        // 50 x 29.8 = 1490, less the deduction of 55, gives 1435. The actual payment of 1335 is
        // 100 below that, which is the coupon total.
        eq("1435", r.getPayablePrice());
        eq("1335", r.getActualPaymentPrice());
        eq("1494.6", r.getCustomerPrice());
        SettlementInfo chartered = reorder(entrust, 2, car);
        chartered.setIsChartered(1);
        chartered.setCharteredPrice(bd("2000"));
        chartered.setCustomerPrice(bd("2100"));
        // A chartered settlement keeps the customer price passed in (2100) instead of the 1494.6
        // computed from tonnage.
        eq("2100", facade.computeReOrderSettlement(chartered).getCustomerPrice());
        // A null input still returns a settlement object, only without a customer price.
        assertNull(facade.computeReOrderSettlement(null).getCustomerPrice());
    }

    @Test
    public void reOrderListsAndTheNewSettlementOfAnOldOne() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        int org = rnd(), w = rnd();
        // Of this tenant's three rows, only this status-3 row on waybill w is expected in the
        // re-order list. The status-2 row on another waybill and the status-1, type-2 row stay out
        // of the list and the count.
        int old = settlement(org, "waybill_info_id, settlement_status", w, 3);
        settlement(org, "waybill_info_id, settlement_status", rnd(), 2);
        int made = settlement(org, "waybill_info_id, settlement_status, settlement_type", w, 1, 2);
        settlement(rnd(), "waybill_info_id, settlement_status", w, 1);   // another tenant's
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("orgRootId", org);
        p.put("curPostion", 0);
        p.put("pageSize", 10);
        assertEquals(Integer.valueOf(old), facade.findReOrderSettlementInfoForPage(p).get(0).getId());
        assertEquals(Integer.valueOf(1), facade.countReOrderSettlementInfoForPage(p));
        p.put("settlementInfoId", old);
        // The follow-up of old is the type-2 settlement on the same waybill, not the other
        // tenant's row on w. Asking with made itself finds nothing.
        assertEquals(Integer.valueOf(made), facade.findReOrderSettlementInfoByOrgRootIdAndSettlementInfoId(p).getId());
        p.put("settlementInfoId", made);
        assertNull(facade.findReOrderSettlementInfoByOrgRootIdAndSettlementInfoId(p));
    }
}
