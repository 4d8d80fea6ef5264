/*
 * Exercises the settlement arithmetic of SettlementInfoFacade. form() builds one fixed settlement
 * that is neither chartered nor in proxy mode, and after standardFormula(entrust) the mould is
 * expected to derive every amount from it. The branch test varies chartering and proxy mode. The
 * last test prices a settlement from waybill, price, data-auth and loss-deduction rows stored in
 * the database.
 */
package com.xz.rpc.facade.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xz.facade.api.SettlementInfoFacade;
import com.xz.model.po.SettlementInfo;
import com.xz.model.po.WaybillInfoPo;
import java.sql.Timestamp;
import org.junit.Test;

public class SettlementComputeTest extends SettlementTestSupport {

    private static SettlementInfo form(int entrust) {
        SettlementInfo s = new SettlementInfo();
        s.setEntrust(entrust);
        s.setShipper(rnd());
        s.setIsExpense(0);
        s.setCouponUseTotalPrice(bd("100"));
        s.setTaxRate(bd("9"));
        s.setIsProxyMode(0);
        s.setIsChartered(0);
        s.setForwardingTonnage(bd("30"));
        s.setArriveTonnage(bd("29.8"));
        s.setCurrentTransportPrice(bd("50"));
        s.setComputeMode(2);
        s.setDeductionMode(1);
        s.setDeductionTonnage(bd("0.3"));
        s.setIsInvert(0);
        s.setDeductionUnitPrice(bd("500"));
        s.setAdvancePrice(bd("300"));
        s.setCostPrice(bd("35"));
        s.setHighwayToll(bd("10"));
        s.setSuperHighwayToll(bd("20"));
        return s;
    }

    @Test
    public void settlementComputeMouldAppliesTheEntitysFormulas() {
        int entrust = rnd();
        standardFormula(entrust);
        // Trace from form(): 0.3 % of 30 t allows 0.09 t, so 0.2 − 0.09 = 0.11 t is lost, and 0.11
        // × 500 = 55 is deducted. 1490 − 55 = 1435 is payable. Both 40.05 taxes are 3 % of 1335,
        // and the two toll taxes are 9 % of 10 and of 20.
        SettlementInfo r = facade(SettlementInfoFacade.class).settlementComputeMould(form(entrust));
        eq("0.11", r.getLossTonnage());            // 0.2 short, 0.3 % of 30 allowed
        eq("55", r.getDeductionPrice());
        eq("1490", r.getShipperPrice());           // 29.8 t (arrival) x 50
        eq("1435", r.getPayablePrice());
        eq("1335", r.getActualPaymentPrice());     // less the coupons (100)
        eq("1000", r.getThisPayPrice());           // less advance 300 and cost 35
        eq("1335", r.getTransportPriceCost());
        eq("40.05", r.getTransportPriceIncomeTax());
        eq("40.05", r.getIncomeTax());             // no driver: the transport input tax alone
        eq("8.26", r.getCouponIncomeTax());        // 100 / 1.09 x 0.09
        eq("0.9", r.getHighwayInputTax());
        eq("1.8", r.getSuperHighwayInputTax());    // its own g0 formula
        eq("0", r.getOtherTaxPrice());
        assertEquals(Integer.valueOf(entrust), r.getAccountingEntity());
    }

    @Test
    public void mouldBranches() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        int entrust = rnd();
        standardFormula(entrust);
        // chartered: the receivable is the chartered price, output tax from the customer price
        SettlementInfo s = form(entrust);
        s.setIsChartered(1);
        s.setCharteredPrice(bd("2000"));
        s.setCustomerPrice(bd("1110.00"));
        SettlementInfo r = facade.settlementComputeMould(s);
        eq("2000", r.getShipperPrice());
        // The loss deduction of 55 still applies here: 2000 − 55 = 1945.
        eq("1945", r.getPayablePrice());
        eq("110", r.getOutputTax());
        // proxy mode without a proxy: returned as given
        s = form(entrust);
        s.setIsProxyMode(1);
        assertNull(facade.settlementComputeMould(s).getPayablePrice());
        // proxy markup of 6 % on the payable, rounded down to whole units (type 1)
        s = form(entrust);
        s.setIsProxyMode(1);
        s.setProxy(rnd());
        s.setProxyTransportPriceMode(2);
        s.setProxyFormula(1);
        s.setProxyCostRatio(bd("6"));
        s.setProxyTotalType(1);
        r = facade.settlementComputeMould(s);
        eq("1521", r.getProxyInvoiceTotal());      // 1435 x 1.06 = 1521.1
        // 1521 − 1421 = 100, which equals the coupon total set by form().
        eq("1421", r.getTransportPriceCost());     // d0 = f0 - q0 with f0 the proxy total
        // no formula for the entity: only the loss and deduction are computed
        r = facade.settlementComputeMould(form(rnd()));
        eq("55", r.getDeductionPrice());
        assertNull(r.getPayablePrice());
    }

    @Test
    public void computeSettlementInfoPricesALogisticsWaybill() {
        int org = rnd(), user = rnd(), entrust = rnd(), goods = rnd(), line = rnd();
        standardFormula(entrust);
        Timestamp day = Timestamp.valueOf("2024-05-10 08:00:00");
        int w = insert("INSERT INTO waybill_info (org_root_id, entrust, goods_info_id, line_info_id, waybill_classify, waybill_type,"
                + " is_proxy_mode, car_code, forwarding_time) VALUES (?, ?, ?, ?, 1, 1, 0, 'ST-CAR', ?)", org, entrust, goods, line, day);
        // Gives the view's create user the condition group 'grp', which the price row carries.
        insert("INSERT INTO user_data_auth (org_root_id, user_info_id, condition_group) VALUES (?, ?, 'grp')", org, user);
        insert("INSERT INTO transport_price (transport_price_classify, transport_price_type, transport_price_status, org_root_id,"
                + " entrust, goods_info_id, line_info_id, condition_group, unit_price, compute_mode, start_date, priority)"
                + " VALUES (1, 1, 3, ?, ?, ?, ?, 'grp', 50, 2, '2024-01-01', 1)", org, entrust, goods, line);
        // Under deduction_mode 2 the reasonable loss of 0.1 is read as tonnes (see the 0.1
        // expected below), unlike form()'s percentage under mode 1. The 0.1 t over the allowance ×
        // 500 gives the deduction of 50.
        insert("INSERT INTO loss_deduction (loss_deduction_classify, loss_deduction_type, loss_deduction_status, org_root_id, entrust,"
                + " goods_info_id, line_info_id, deduction_mode, reasonable_loss_tonnage, loss_deduction_price, is_invert, start_date, priority)"
                + " VALUES (1, 1, 3, ?, ?, ?, ?, 2, 0.1, 500, 0, '2024-01-01', 1)", org, entrust, goods, line);
        WaybillInfoPo view = new WaybillInfoPo();
        view.setId(w);
        view.setCreateUser(user);
        view.setIsExpense(0);
        view.setIsChartered(0);
        view.setMoney(bd("100"));
        view.setForwardingTonnage(bd("30"));
        view.setArriveTonnage(bd("29.8"));
        view.setForwardingTime(day);
        view.setAdvancePrice(bd("300"));
        SettlementInfo r = facade(SettlementInfoFacade.class).computeSettlementInfo(view);
        eq("50", r.getCurrentTransportPrice());
        assertEquals(Integer.valueOf(2), r.getComputeMode());
        assertEquals(Integer.valueOf(w), r.getWaybillInfoId());
        eq("0.1", r.getLossTonnage());             // 0.2 short, 0.1 t allowed
        eq("50", r.getDeductionPrice());
        eq("1490", r.getShipperPrice());
        // 1490 − 50 = 1440. Less the 300 advance this leaves 1040, so the view's money of 100 does
        // not reduce this amount.
        eq("1440", r.getPayablePrice());
        eq("1040", r.getThisPayPrice());

        // a proxy-mode waybill whose driver has no role yet
        jdbc().update("UPDATE waybill_info SET is_proxy_mode = 1, user_info_id = ? WHERE id = ?", rnd(), w);
        insert("INSERT INTO transport_price (transport_price_classify, transport_price_status, org_root_id, entrust, goods_info_id,"
                + " line_info_id, condition_group, unit_price, start_date) VALUES (2, 3, ?, ?, ?, ?, 'grp', 60, '2024-01-01')", org, entrust, goods, line);
        // Only the waybill id is checked: the call is expected to complete and still return a
        // settlement for w.
        assertEquals(Integer.valueOf(w), facade(SettlementInfoFacade.class).computeSettlementInfo(view).getWaybillInfoId());
    }
}
