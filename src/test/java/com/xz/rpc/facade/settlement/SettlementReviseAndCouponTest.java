/*
 * Exercises two facades. The revision facade derives a confirmed price, tonnage and revision
 * amount, and stores them only when a tenant is set. The coupon-use facade links coupon rows to
 * settlements. The coupon test records one use of each of two coupons on the same settlement, then
 * reads the uses back by page, by coupon id, as joined card codes and with each coupon's balance.
 * Finally it deletes them by settlement id, after which the count is zero. Random user, settlement
 * and org ids keep each run's rows apart.
 */
package com.xz.rpc.facade.settlement;

import static org.junit.Assert.assertEquals;

import com.xz.facade.api.SettlementCouponUseFacade;
import com.xz.facade.api.SettlementReviseFacade;
import com.xz.model.po.SettlementCouponUse;
import com.xz.model.po.SettlementRevisePo;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SettlementReviseAndCouponTest extends SettlementTestSupport {

    @Test
    public void revisingASettlementStoresTheConfirmedValues() {
        int user = rnd();
        SettlementRevisePo po = new SettlementRevisePo();
        po.setCurrentTransportPrice(bd("10"));
        po.setReviseTransportPrice(bd("0.5"));
        po.setSettlementTonnage(bd("30"));
        po.setReviseArriveTonnage(bd("-0.2"));
        po.setOtherProjectRevise(bd("5"));
        po.setShipperPrice(bd("280"));
        // This call carries no org root id, and the row count of 1 checked below shows that it
        // wrote nothing.
        facade(SettlementReviseFacade.class).addSettlementRevise(po, user);   // no tenant: not saved
        po.setOrgRootId(rnd());
        facade(SettlementReviseFacade.class).addSettlementRevise(po, user);
        // Filtering by the random user picks out only the rows written by this test.
        List<Map<String, Object>> rows = jdbc().queryForList("SELECT * FROM settlement_revise WHERE make_user = ?", user);
        assertEquals(1, rows.size());
        // The confirmed price is 10 + 0.5 = 10.5. The confirmed tonnage is the settlement tonnage
        // plus the revision, 30 + (-0.2) = 29.8.
        eq("10.5", (BigDecimal) rows.get(0).get("confirm_transport_price"));
        eq("29.8", (BigDecimal) rows.get(0).get("confirm_tonnage"));
        eq("37.9", (BigDecimal) rows.get(0).get("revise_price"));   // 10.5 x 29.8 + 5 - 280
    }

    @Test
    public void couponsUsedOnSettlements() {
        SettlementCouponUseFacade facade = facade(SettlementCouponUseFacade.class);
        int sett = rnd(), orgInfo = rnd();
        int c1 = insert("INSERT INTO coupon_use_info (balance, card_code) VALUES (40, 'A')");
        int c2 = insert("INSERT INTO coupon_use_info (balance, card_code) VALUES (60, 'B')");
        SettlementCouponUse u1 = new SettlementCouponUse(), u2 = new SettlementCouponUse();
        u1.setSettlementInfoId(sett);
        u1.setCouponUseInfoId(c1);
        u1.setOrgInfoId(orgInfo);
        u1.setUsePrice(bd("10"));
        u2.setSettlementInfoId(sett);
        u2.setCouponUseInfoId(c2);
        u2.setOrgInfoId(orgInfo);
        u2.setUsePrice(bd("20"));
        facade.insertSettlementCouponUse(Arrays.asList(u1, u2));

        Map<String, Object> p = new HashMap<String, Object>();
        p.put("settlementInfoId", sett);
        p.put("curPostion", 0);
        p.put("pageSize", 1);
        // Page size 1 returns one row, while the count ignores paging and reports both uses.
        assertEquals(1, facade.findSettlementCouponUsePage(p).size());
        assertEquals(Integer.valueOf(2), facade.countSettlementCouponUsePage(p));
        // Card codes are joined with commas in the order A, B. A settlement with no uses yields an
        // empty string rather than null.
        assertEquals("A,B", facade.getCouponUseInfoCardCodeByList(p));
        p.put("settlementInfoId", sett + 1);
        assertEquals("", facade.getCouponUseInfoCardCodeByList(p));
        // Looking up by c2 alone returns only its use of 20.
        List<SettlementCouponUse> byCoupon = facade.findSettlementCouponUseByCouponInfoIds(Collections.singletonList(c2));
        assertEquals(1, byCoupon.size());
        eq("20", byCoupon.get(0).getUsePrice());

        SettlementCouponUse bySett = new SettlementCouponUse();
        bySett.setSettlementInfoId(sett);
        SettlementCouponUse ofOrg = new SettlementCouponUse();
        ofOrg.setOrgInfoId(orgInfo);
        Map<String, Object> q = new HashMap<String, Object>();
        q.put("settlementCouponUseList", Collections.singletonList(bySett));
        q.put("settlementCouponUse", ofOrg);
        // Uses are filtered both by the settlement ids in the list and by the org of
        // settlementCouponUse. Moving that org to another id empties the result.
        List<SettlementCouponUse> uses = facade.getSettlementCouponUseBySettlementInfoId(q);
        assertEquals(2, uses.size());
        // The 40 comes from c1's coupon_use_info row, not from the 10 that was used.
        eq("40", uses.get(0).getBalance());   // the coupon's current balance
        ofOrg.setOrgInfoId(orgInfo + 1);
        assertEquals(0, facade.getSettlementCouponUseBySettlementInfoId(q).size());

        // Deletion takes settlement ids, so both uses go in one call.
        facade.deleteSettlementCouponUse(Collections.singletonList(sett));
        p.put("settlementInfoId", sett);
        assertEquals(Integer.valueOf(0), facade.countSettlementCouponUsePage(p));
    }
}
