/*
 * Tests the coupon use-record facade: batch insert, paging by coupon, filtering by organization
 * and user name, lookups by id lists, and balance updates. Coupons are raw coupon_info rows under
 * a random organization. The use records come from the use helper, so each row's card code and
 * amounts can be predicted.
 */
package com.xz.rpc.facade.coupon;

import static org.junit.Assert.*;

import com.xz.facade.api.CouponUseInfoFacade;
import com.xz.model.po.CouponUseInfo;
import com.xz.model.po.SettlementCouponUse;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class CouponUseInfoFacadeTest extends ProviderTestBase {
    private final CouponUseInfoFacade facade = facade(CouponUseInfoFacade.class);
    private final int org = 900000000 + (int) (Math.random() * 90000000);

    /**
     * The card code is "card" + couponId, and balance starts equal to money, so a later balance
     * change is visible.
     */
    private CouponUseInfo use(int couponId, String money, String user) {
        CouponUseInfo u = new CouponUseInfo();
        u.setCouponInfoId(couponId);
        u.setCardCode("card" + couponId);
        u.setMoney(new BigDecimal(money));
        u.setBalance(new BigDecimal(money));
        u.setOrgInfoId(org);
        u.setUserName(user);
        return u;
    }

    @Test
    public void batchAddListsAndLookups() {
        int c1 = insert("INSERT INTO coupon_info (org_info_root_id) VALUES (?)", org);
        int c2 = insert("INSERT INTO coupon_info (org_info_root_id) VALUES (?)", org);
        // Three records: coupon c1 gets Wang 10 and Zhao 20, coupon c2 gets Wang 30.
        facade.batchAddCouponUseInfo(Arrays.asList(use(c1, "10", "Wang"), use(c1, "20", "Zhao"), use(c2, "30", "Wang")));

        Map<String, Object> q = new HashMap<>();
        q.put("couponInfoId", c1);
        q.put("curPostion", 0);
        // Page size 1 at offset 0 returns Zhao, the later of c1's two records. The count ignores
        // paging and gives 2.
        q.put("pageSize", 1);
        List<CouponUseInfo> page = facade.getCouponUseInfoByCouponInfoId(q);
        assertEquals(1, page.size());
        assertEquals("Zhao", page.get(0).getUserName());
        assertEquals(Integer.valueOf(2), facade.countCouponUseInfoByCouponInfoId(q));

        CouponUseInfo filter = new CouponUseInfo();
        filter.setOrgInfoId(org);
        filter.setUserName("Wang");
        List<CouponUseInfo> wang = facade.selectCUInfoByOInfoId(filter);
        assertEquals(2, wang.size());
        assertEquals(2, facade.selectCUInfoByOInfoIdTotal(filter));

        // The second "Wang" row is the one on c2, as its card code "card" + c2 and money 30
        // confirm.
        Integer id = wang.get(1).getId();
        CouponUseInfo one = facade.selectCUInfoByCUId(id);
        assertEquals("card" + c2, one.getCardCode());
        assertEquals(0, new BigDecimal("30").compareTo(one.getMoney()));
        Map<String, Object> ids = new HashMap<>();
        ids.put("couponUserInfoIds", Arrays.asList(id, wang.get(0).getId()));
        assertEquals(2, facade.getCouponInfoIdByCouponUserInfoIds(ids).size());
        assertEquals(3, facade.getCouponUseInfoByCouponInfoIds(Arrays.asList(c1, c2)).size());
        Map<String, Object> byCoupons = new HashMap<>();
        byCoupons.put("couponIds", Arrays.asList(c2));
        assertEquals(id, facade.findCouponUseInfoByCouponInfoIds(byCoupons).get(0).getId());
        // Adding an orgInfoId the records do not carry filters them all out.
        byCoupons.put("orgInfoId", org + 1);
        assertTrue(facade.findCouponUseInfoByCouponInfoIds(byCoupons).isEmpty());
    }

    @Test
    public void balancesUpdatedFromSettlementList() {
        int c = insert("INSERT INTO coupon_info (org_info_root_id) VALUES (?)", org);
        facade.batchAddCouponUseInfo(Arrays.asList(use(c, "10", "A"), use(c, "20", "B")));
        List<CouponUseInfo> rows = facade.getCouponUseInfoByCouponInfoIds(Arrays.asList(c));
        SettlementCouponUse s1 = new SettlementCouponUse();
        s1.setCouponUseInfoId(rows.get(0).getId());
        s1.setBalance(new BigDecimal("4.5"));
        SettlementCouponUse s2 = new SettlementCouponUse();
        s2.setCouponUseInfoId(rows.get(1).getId());
        s2.setBalance(new BigDecimal("7"));
        Map<String, Object> m = new HashMap<>();
        // Each settlement entry sets the balance of the use record it names: 10 becomes 4.5 and 20
        // becomes 7.
        m.put("settlementCouponUseList", Arrays.asList(s1, s2));
        facade.updateCouponUseInfoByCouponUserInfoIds(m);

        assertEquals(0, new BigDecimal("4.5").compareTo(facade.selectCUInfoByCUId(s1.getCouponUseInfoId()).getBalance()));
        assertEquals(0, new BigDecimal("7").compareTo(facade.selectCUInfoByCUId(s2.getCouponUseInfoId()).getBalance()));
    }
}
