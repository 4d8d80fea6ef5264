/*
 * Tests the coupon return facade against a live database. Each case seeds received coupons and
 * their use records with raw SQL under a random organization id, then calls addCouponRebackInfo.
 * It checks both the returned JSON and the coupon_info, coupon_use_info and coupon_reback_info
 * rows, so a refused return can be seen to leave every table as it was.
 */
package com.xz.rpc.facade.coupon;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.CouponRebackInfoFacade;
import com.xz.model.po.CouponRebackInfo;
import com.xz.model.po.UserInfo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CouponRebackInfoFacadeTest extends ProviderTestBase {
    private final CouponRebackInfoFacade facade = facade(CouponRebackInfoFacade.class);
    /**
     * Math.random() * 90000000 truncates to 0..89999999, so org falls in 900000000..989999999;
     * coupon and use rows are written and later matched under this one value.
     */
    private final int org = 900000000 + (int) (Math.random() * 90000000);

    /**
     * Seeds a received coupon: amount 0, receiver 'Li' and receive_money equal to the face value,
     * plus one use record with card code "card" + id. It returns the coupon id that insert hands
     * back. With money "50", a successful return is expected to move the 50 back into amount.
     */
    private int usedCoupon(String money) {
        int c = insert("INSERT INTO coupon_info (org_info_root_id, amount, receive_user, receive_money) VALUES (?, 0, 'Li', ?)", org, money);
        insert("INSERT INTO coupon_use_info (coupon_info_id, card_code, money, org_info_id) VALUES (?, ?, ?, ?)", c, "card" + c, money, org);
        return c;
    }

    @Test
    public void giveBackListAndCount() {
        int c1 = usedCoupon("50"), c2 = usedCoupon("50");
        UserInfo user = new UserInfo();
        user.setId(77);
        // Both coupons have the same face value of 50, and the date is given as yyyy-MM-dd. The 77
        // set on the user is expected back as the return record's creating user.
        JSONObject jo = facade.addCouponRebackInfo(Arrays.asList(c1, c2), org, null, "Zhang", "2024-05-06", user);
        assertEquals(true, jo.get("success"));
        assertEquals("操作成功!", jo.get("msg"));

        // A successful return resets the coupon (amount back to 50, receiver null, receive_money
        // 0) and deletes the use records of both coupons.
        Map<String, Object> row = jdbc().queryForMap("SELECT * FROM coupon_info WHERE id = ?", c1);
        assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) row.get("amount")));
        assertNull(row.get("receive_user"));
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) row.get("receive_money")));
        assertEquals(Integer.valueOf(0), jdbc().queryForObject(
                "SELECT COUNT(*) FROM coupon_use_info WHERE coupon_info_id IN (?, ?)", Integer.class, c1, c2));

        // The return record copies the card code, organization and money from the deleted use
        // record, and takes the returner name and user id from the call.
        Map<String, Object> q = new HashMap<>();
        q.put("couponInfoId", c2);
        List<CouponRebackInfo> list = facade.getCouponRebackInfoByCouponInfoId(q);
        assertEquals(1, list.size());
        CouponRebackInfo back = list.get(0);
        assertEquals("card" + c2, back.getCardCode());
        assertEquals(Integer.valueOf(org), back.getOrgInfoId());
        assertEquals("Zhang", back.getUserName());
        assertEquals(Integer.valueOf(77), back.getCreateUser());
        assertEquals(0, new BigDecimal("50").compareTo(back.getMoney()));
        assertEquals(Integer.valueOf(1), facade.countCouponRebackInfoByCouponInfoId(q));
    }

    @Test
    public void badDateAndUnusedCouponsAreRefused() {
        int c = usedCoupon("50");
        // A slash-separated date is refused before anything changes: the use record stays and no
        // return record is written.
        JSONObject jo = facade.addCouponRebackInfo(Arrays.asList(c), org, null, "Zhang", "2024/05/06", new UserInfo());
        assertEquals(false, jo.get("success"));
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT COUNT(*) FROM coupon_use_info WHERE coupon_info_id = ?", Integer.class, c));
        assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT COUNT(*) FROM coupon_reback_info WHERE coupon_info_id = ?", Integer.class, c));

        // A coupon with no receiver or receive_money counts as unused, and refusing it leaves its
        // amount at 100.
        int unused = insert("INSERT INTO coupon_info (org_info_root_id, amount) VALUES (?, 100)", org);
        jo = facade.addCouponRebackInfo(Arrays.asList(unused), org, null, "Zhang", "2024-05-06", new UserInfo());
        assertEquals("有价券未领用，不能退还！", jo.get("msg"));
        assertEquals(0, new BigDecimal("100").compareTo(jdbc().queryForObject("SELECT amount FROM coupon_info WHERE id = ?", BigDecimal.class, unused)));

        // a returner's name too long for its column fails the return record: the use record stays
        jo = facade.addCouponRebackInfo(Arrays.asList(c), org, null, "Zhang".repeat(60), "2024-05-06", new UserInfo());
        assertEquals(false, jo.get("success"));
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT COUNT(*) FROM coupon_use_info WHERE coupon_info_id = ?", Integer.class, c));
    }

    @Test
    public void differentFaceValuesAreRefused() {
        int c1 = usedCoupon("50"), c2 = usedCoupon("60");
        // Face values 50 and 60 in one call fail the whole batch with the generic error message,
        // and the use records of both coupons remain.
        JSONObject jo = facade.addCouponRebackInfo(Arrays.asList(c1, c2), org, null, "Zhang", "2024-05-06", new UserInfo());
        assertEquals(false, jo.get("success"));
        assertEquals("系统异常!", jo.get("msg"));
        assertEquals(Integer.valueOf(2), jdbc().queryForObject(
                "SELECT COUNT(*) FROM coupon_use_info WHERE coupon_info_id IN (?, ?)", Integer.class, c1, c2));
    }
}
