/*
 * Tests the coupon type facade: create, update, paged and bulk lookups, delete, status changes,
 * and tax-rate queries. Types are added with UUID-based names and read back by name. The tax rate
 * is checked directly by type name, and also through a coupon, use record and settlement link that
 * the test writes with raw SQL.
 */
package com.xz.rpc.facade.coupon;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.CouponTypeInfoFacade;
import com.xz.model.po.CouponTypeInfo;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.junit.Test;

public class CouponTypeInfoFacadeTest extends ProviderTestBase {
    private final CouponTypeInfoFacade facade = facade(CouponTypeInfoFacade.class);

    /**
     * Adds the type, then reads it back by name so the caller gets the generated id; the name must
     * be unique for get(0) to be this type.
     */
    private CouponTypeInfo addType(String name, String rate, int status) {
        CouponTypeInfo t = new CouponTypeInfo();
        t.setCouponType(name);
        t.setTaxRate(new BigDecimal(rate));
        t.setCouponStatus(status);
        facade.addCouponTypeInfo(t);
        return facade.findCouponTypeInfoByCouponTypeNames(Collections.singletonList(name)).get(0);
    }

    @Test
    public void addUpdateListLookupAndDelete() {
        String name = "ct-" + UUID.randomUUID();
        assertFalse(facade.isCouponTypeExisted(name));
        CouponTypeInfo t = addType(name, "0.06", 1);
        assertTrue(facade.isCouponTypeExisted(name));
        // The rate is compared with compareTo, so 0.06 and 0.060 count as equal whatever scale the
        // column returns.
        assertEquals(0, new BigDecimal("0.06").compareTo(facade.selectTaxRateByCouponType(name)));

        t.setTaxRate(new BigDecimal("0.09"));
        facade.updateCouponTypeInfo(t);
        CouponTypeInfo byId = facade.getCouponTypeInfoById(t.getId());
        assertEquals(name, byId.getCouponType());
        assertEquals(0, new BigDecimal("0.09").compareTo(byId.getTaxRate()));

        // Filters by the new name with offset 0 and page size 10; only one type carries this UUID
        // name, so page and count are both 1.
        Map<String, Object> q = new HashMap<>();
        q.put("couponType", name);
        q.put("curPostion", 0);
        q.put("pageSize", 10);
        List<CouponTypeInfo> page = facade.findCouponTypeInfoForPage(q);
        assertEquals(1, page.size());
        assertEquals(Integer.valueOf(1), facade.countCouponTypeInfoForPage(q));
        assertTrue(facade.getCouponTypeInfo().stream().anyMatch(x -> x.getId().equals(t.getId())));
        // The unknown id -1 is ignored, leaving the new type first.
        assertEquals(name, facade.findCouponTypeInfoByIds(Arrays.asList(t.getId(), -1)).get(0).getCouponType());

        facade.deleteCouponTypeInfo(t.getId());
        // After delete, every lookup by id or name reports nothing: null, false or a null rate.
        assertNull(facade.getCouponTypeInfoById(t.getId()));
        assertFalse(facade.isCouponTypeExisted(name));
        assertNull(facade.selectTaxRateByCouponType(name));
    }

    @Test
    public void statusChangesAndItsChecks() {
        CouponTypeInfo t = addType("ct-" + UUID.randomUUID(), "0.03", 1);
        List<Integer> ids = Collections.singletonList(t.getId());

        // The first argument, 7, becomes the update user. A null operate type, an operate type of
        // 2, and 1 on an already enabled type are each refused with their own message.
        JSONObject jo = facade.updateCouponTypeStatus(7, null, ids);
        assertEquals(false, jo.get("success"));
        assertEquals("操作类型不能为空", jo.get("msg"));
        assertEquals("有价券类型操作无效！", facade.updateCouponTypeStatus(7, 2, ids).get("msg"));
        jo = facade.updateCouponTypeStatus(7, 1, ids);
        assertEquals(false, jo.get("success"));
        assertEquals("有价券类型已启用！", jo.get("msg"));

        jo = facade.updateCouponTypeStatus(7, 0, ids);
        assertEquals(true, jo.get("success"));
        assertEquals("有价券类型已成功停用！", jo.get("msg"));
        CouponTypeInfo stopped = facade.getCouponTypeInfoById(t.getId());
        assertEquals(Integer.valueOf(0), stopped.getCouponStatus());
        assertEquals(Integer.valueOf(7), stopped.getUpdateUser());
        // unknown ids are skipped and still report success
        assertEquals(true, facade.updateCouponTypeStatus(7, 1, Collections.singletonList(-5)).get("success"));
    }

    @Test
    public void taxRateThroughSettlementCoupons() {
        CouponTypeInfo t = addType("ct-" + UUID.randomUUID(), "0.13", 1);
        // Chain: a coupon of this type gets a use record, and a settlement_coupon_use row ties
        // that record to a random settlement id. MAX(id) picks the row just inserted.
        int settlementId = 900000000 + (int) (Math.random() * 90000000);
        jdbc().update("INSERT INTO coupon_info (coupon_type, coupon_name) VALUES (?, 'tax')", t.getId());
        Integer couponId = jdbc().queryForObject("SELECT MAX(id) FROM coupon_info WHERE coupon_type = ?", Integer.class, t.getId());
        jdbc().update("INSERT INTO coupon_use_info (coupon_info_id) VALUES (?)", couponId);
        Integer useId = jdbc().queryForObject("SELECT MAX(id) FROM coupon_use_info WHERE coupon_info_id = ?", Integer.class, couponId);
        jdbc().update("INSERT INTO settlement_coupon_use (settlement_info_id, coupon_use_info_id) VALUES (?, ?)", settlementId, useId);

        assertEquals(0, new BigDecimal("0.13").compareTo(facade.selectTaxRateBySettlementId(settlementId)));
        // A settlement id with no linked use record gives a null rate.
        assertNull(facade.selectTaxRateBySettlementId(settlementId + 1));
    }
}
