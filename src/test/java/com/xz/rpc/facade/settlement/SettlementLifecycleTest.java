/*
 * Follows settlements of SettlementInfoFacade through their life: insert, update and delete,
 * submit and audit, print counting, the revised copy saved on receipt, and write-off. Each step is
 * checked in the database through jdbc() and col(). Where a settlement number is issued, it is
 * also checked in RedisUtil under a key built from the test's org. Waybills and coupons are seeded
 * directly, so the tests can see waybill statuses moved and restored and coupon balances given
 * back.
 */
package com.xz.rpc.facade.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xz.common.utils.redis.RedisUtil;
import com.xz.facade.api.SettlementCouponUseFacade;
import com.xz.facade.api.SettlementInfoFacade;
import com.xz.model.po.SettlementAuditLog;
import com.xz.model.po.SettlementCouponUse;
import com.xz.model.po.SettlementInfo;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class SettlementLifecycleTest extends SettlementTestSupport {

    /**
     * old_waybill_status starts at 1, so any other value found there later was written by the
     * facade.
     */
    private static int waybill(int status) {
        return insert("INSERT INTO waybill_info (waybill_status, old_waybill_status) VALUES (?, 1)", status);
    }

    /** A coupon of balance 70 of which 30 was used on the settlement. */
    private static int couponUsedOn(int settlementId, int orgInfoId) {
        // The balance of 70 plus the 30 used makes the 100 expected once the coupon is given back.
        int coupon = insert("INSERT INTO coupon_use_info (balance, card_code) VALUES (70, 'C-1')");
        SettlementCouponUse u = new SettlementCouponUse();
        u.setSettlementInfoId(settlementId);
        u.setCouponUseInfoId(coupon);
        u.setOrgInfoId(orgInfoId);
        u.setUsePrice(bd("30"));
        u.setBalance(bd("70"));
        facade(SettlementCouponUseFacade.class).insertSettlementCouponUse(Collections.singletonList(u));
        return coupon;
    }

    private static int scuCount(int settlementId) {
        return jdbc().queryForObject("SELECT COUNT(*) FROM settlement_coupon_use WHERE settlement_info_id = ?", Integer.class, settlementId);
    }

    @Test
    public void insertUpdateAndDeleteMoveTheWaybillStatusAndGiveCouponsBack() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        // w1 starts at status 5 and w2 at 6, so each restore can be told apart.
        int org = rnd(), orgInfo = rnd(), number = rnd(), w1 = waybill(5), w2 = waybill(6);
        String key = "h14a-sett-" + org;
        SettlementInfo s = new SettlementInfo();
        s.setOrgRootId(org);
        s.setWaybillInfoId(w1);
        s.setScatteredGoods("");
        s.setGoodsInfoId(11);
        s.setLineInfoId(22);
        s.setSettlementId(number);
        s.setArriveTime(Timestamp.valueOf("2024-05-11 10:00:00"));
        s.setPayablePrice(bd("1435"));
        facade.insertSettlementInfo(s, 1, orgInfo, key);
        Map<String, Object> row = jdbc().queryForMap("SELECT * FROM settlement_info WHERE org_root_id = ?", org);
        int id = (Integer) row.get("id");
        assertEquals(2, row.get("settlement_status"));
        assertEquals(1, row.get("arrive_status"));
        assertEquals("11,22", row.get("condition_group"));   // role 1: goods, line
        assertEquals(String.valueOf(number), RedisUtil.get(key));
        // Attaching the settlement moves the waybill to status 9 and keeps its previous status 5
        // in old_waybill_status.
        assertEquals(9, col("waybill_info", "waybill_status", w1));
        assertEquals(5, col("waybill_info", "old_waybill_status", w1));

        s.setId(id);
        // waybillInfoIdTemp names the waybill being left. The update is expected to put w1 back to
        // 5 and move w2 to 9.
        s.setWaybillInfoIdTemp(w1);
        s.setWaybillInfoId(w2);
        s.setRemarks("moved");
        facade.updateSettlementInfo(s, 1);
        assertEquals("moved", col("settlement_info", "remarks", id));
        assertEquals(5, col("waybill_info", "waybill_status", w1));
        assertEquals(9, col("waybill_info", "waybill_status", w2));

        // The coupon link needs the settlement id, so it is attached only after the insert.
        int coupon = couponUsedOn(id, orgInfo);
        facade.deleteSettlementInfo(String.valueOf(id), String.valueOf(w2), orgInfo);
        assertEquals(0, (int) jdbc().queryForObject("SELECT COUNT(*) FROM settlement_info WHERE org_root_id = ?", Integer.class, org));
        // The expected 6, rather than w2's seeded old value of 1, shows that the update stored
        // w2's status 6 before moving it.
        assertEquals(6, col("waybill_info", "waybill_status", w2));
        eq("100", (BigDecimal) col("coupon_use_info", "balance", coupon));
        assertEquals(0, scuCount(id));
    }

    @Test
    public void submitAuditPrintAndReceive() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        int org = rnd();
        // other is a second row of the same tenant, used only to check the comma-separated print
        // update.
        int id = settlement(org, "settlement_status, settlement_id, shipper_price", 1, 5, 1490);
        int other = settlement(org, "settlement_status", 1);
        facade.submitSettlementInfo(String.valueOf(id));
        assertEquals(2, col("settlement_info", "settlement_status", id));
        SettlementAuditLog log = new SettlementAuditLog();
        log.setSettlementInfoId(id);
        log.setAuditResult(2);
        facade.auditSIAuditLog(log);
        assertEquals(4, col("settlement_info", "settlement_status", id));   // rejected
        log.setAuditResult(1);
        facade.auditSIAuditLog(log);
        assertEquals(3, col("settlement_info", "settlement_status", id));   // approved
        // The returned log reflects the later approval and carries an audit time.
        SettlementAuditLog seen = facade.viewAuditLog(id);
        assertEquals(Integer.valueOf(1), seen.getAuditResult());
        assertTrue(seen.getAuditTime() != null);

        facade.updatePrintCount(id + "," + other);
        facade.updatePrintCount(String.valueOf(id));
        // print_number is compared as text. id is printed twice, once within the comma list, so it
        // reaches 2 while other reaches 1.
        assertEquals("2", col("settlement_info", "print_number", id));
        assertEquals("1", col("settlement_info", "print_number", other));

        int number = rnd();
        SettlementInfo revised = new SettlementInfo();
        revised.setId(id);
        revised.setSettlementId(number);
        revised.setShipperPrice(bd("1500"));
        revised.setReviseType("2");
        String key = "h14a-recive-" + org;
        // Receiving a revision is expected to insert a copy under the new number with the revised
        // 1500, flagged as revised and at status 3. It is also expected to mark the source row as
        // revised with type "2" and to store the number under key.
        assertTrue(facade.saveSettlementForRecive(revised, key));
        Map<String, Object> copy = jdbc().queryForMap("SELECT * FROM settlement_info WHERE org_root_id = ? AND settlement_id = ?", org, number);
        eq("1500", (BigDecimal) copy.get("shipper_price"));
        assertEquals(1, copy.get("is_revise"));
        assertEquals(3, copy.get("settlement_status"));
        assertEquals(1, col("settlement_info", "is_revise", id));
        assertEquals("2", col("settlement_info", "revise_type", id));
        assertEquals(String.valueOf(number), RedisUtil.get(key));
        // A null id and an id that matches no row are both expected to return false.
        revised.setId(null);
        assertFalse(facade.saveSettlementForRecive(revised, key));
        revised.setId(-1);
        assertFalse(facade.saveSettlementForRecive(revised, key));
    }

    @Test
    public void writeOffAddsTheNegativeCopyAndRestoresTheWaybill() {
        SettlementInfoFacade facade = facade(SettlementInfoFacade.class);
        int org = rnd(), orgInfo = rnd(), w = insert("INSERT INTO waybill_info (waybill_status, old_waybill_status) VALUES (9, 5)");
        int id = settlement(org, "waybill_info_id, settlement_id, settlement_status, payable_price, this_pay_price, is_write_off",
                w, 1, 3, 1435, 1000, 0);
        int coupon = couponUsedOn(id, orgInfo);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orgRootId", org + 1);   // another tenant's settlement: nothing happens
        params.put("userInfoId", 77);
        params.put("orgInfoId", orgInfo);
        params.put("id", id);
        // The tenant mismatch leaves is_write_off at 0.
        facade.writeOff(facade.selectSettlementById(id), params, "h14a-wo-" + org);
        assertEquals(0, col("settlement_info", "is_write_off", id));

        params.put("orgRootId", org);
        // Re-read so the write-off starts from the stored row, then given a fresh number for the
        // negative copy.
        SettlementInfo s = facade.selectSettlementById(id);
        int number = rnd();
        s.setSettlementId(number);
        facade.writeOff(s, params, "h14a-wo-" + org);
        Map<String, Object> neg = jdbc().queryForMap("SELECT * FROM settlement_info WHERE org_root_id = ? AND settlement_id = ?", org, number);
        // The copy's amounts are the source amounts negated: 1435 and 1000 become −1435 and −1000.
        // make_user comes from userInfoId.
        eq("-1435", (BigDecimal) neg.get("payable_price"));
        eq("-1000", (BigDecimal) neg.get("this_pay_price"));
        assertEquals(1, neg.get("is_write_off"));
        assertEquals(77, neg.get("make_user"));
        assertEquals(1, col("settlement_info", "is_write_off", id));
        // The waybill goes back from 9 to its stored old status 5, and the coupon is refunded as
        // it was on delete.
        assertEquals(5, col("waybill_info", "waybill_status", w));
        eq("100", (BigDecimal) col("coupon_use_info", "balance", coupon));
        assertEquals(0, scuCount(id));
    }
}
