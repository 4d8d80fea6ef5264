/*
 * Runs the coupon facade against the database: adding coupons one at a time, in numbered batches
 * and by Excel import, then editing, auditing, deleting, and recording use and give-back. Each
 * test instance gets a random root, and @Before inserts a supplier, a coupon type and a parent and
 * child org under it, which every coupon from po() points at. Listed org names come from the
 * version 2 detail rows that match current_version, not the version 1 "old" rows. Status 1 means
 * added and 3 audited, and amounts are kept to two decimals.
 */
package com.xz.rpc.facade.coupon;

import static org.junit.Assert.*;

import com.xz.facade.api.CouponInfoFacade;
import com.xz.model.po.CouponInfoPo;
import com.xz.model.po.CouponRebackInfo;
import com.xz.model.po.CouponUseInfo;
import com.xz.model.vo.CouponInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import org.junit.Before;
import org.junit.Test;

public class CouponInfoFacadeTest extends ProviderTestBase {
    private final CouponInfoFacade facade = facade(CouponInfoFacade.class);
    /**
     * The range is 900,000,000 to 989,999,999, drawn once per instance; JUnit 4 makes a new
     * instance for each test.
     */
    private final int root = 900000000 + (int) (Math.random() * 90000000);
    private int supplierId, typeId, orgId, parentOrgId;


    @Before
    public void rows() {
        // Refills the shared ids before every test, so each test has its own supplier, type and
        // orgs.
        supplierId = insert("INSERT INTO coupon_supplier_info (supplier_name, org_info_root_id) VALUES ('s', ?)", root);
        typeId = insert("INSERT INTO coupon_type_info (coupon_type, coupon_status) VALUES (?, 1)", "t" + root);
        parentOrgId = org("parent" + root, null);
        orgId = org("org" + root, parentOrgId);
    }

    private int org(String name, Integer parent) {
        // Each org gets two detail rows, and only the version 2 row, matching current_version,
        // carries the real name.
        int id = insert("INSERT INTO org_info (parent_org_info_id, root_org_info_id, current_version) VALUES (?, ?, 2)", parent, root);
        jdbc().update("INSERT INTO org_detail_info (org_info_id, org_version, org_name) VALUES (?, 1, 'old'), (?, 2, ?)", id, id, name);
        return id;
    }

    private CouponInfoPo po(String cardCode) {
        CouponInfoPo po = new CouponInfoPo();
        po.setCouponName("c" + root);
        po.setSupplierCode(supplierId);
        po.setCouponType(typeId);
        po.setCardCode(cardCode);
        // The three-decimal amount reads back as 100.00 after saving.
        po.setAmount(new BigDecimal("100.005"));
        po.setOrgInfoId(orgId);
        po.setParentOrgInfoId(parentOrgId);
        po.setPurchaseTimeStr("2024-03-05");
        return po;
    }

    private Object add(CouponInfoPo po, int orgRoot) {
        CouponInfoModel m = new CouponInfoModel();
        m.setCouponInfoPo(po);
        // Adds as the child org with user 5. orgRoot may differ from the root that owns the
        // supplier and orgs, to check ownership.
        return facade.addCouponInfo(m, orgId, orgRoot, 5).get("msg");
    }

    private List<CouponInfoPo> mine() {
        Map<String, Object> q = new HashMap<>();
        q.put("orgInfoRootId", root);
        // Lists this root's coupons without paging, with the last added first, which is why tests
        // take get(0) for the newest coupon.
        return facade.getCouponInfoByOrgInfoRootId(q);
    }

    @Test
    public void addListLookupAndTypeUse() {
        assertFalse(facade.isCouponTypeUsed(typeId));
        CouponInfoPo batch = po("");
        // An empty card code with start 8800 and count 3 makes three coupons numbered from 8800 up
        // to 8802.
        batch.setCardCodeStart(8800L);
        batch.setCardCodeNum(3);
        assertEquals("有价券信息添加成功", add(batch, root));
        assertTrue(facade.isCouponTypeUsed(typeId));

        Map<String, Object> q = new HashMap<>();
        q.put("orgInfoRootId", root);
        q.put("curPostion", 0);
        q.put("pageSize", 2);
        List<CouponInfoPo> page = facade.getCouponInfoByOrgInfoRootId(q);
        assertEquals(2, page.size());
        // Newest first, so page size 2 returns 8802 then 8801, while the count ignores paging and
        // reports 3.
        assertEquals("8802", page.get(0).getCardCode());
        assertEquals("org" + root, page.get(0).getOrgInfoName());
        assertEquals("parent" + root, page.get(0).getParentOrgName());
        assertEquals(Integer.valueOf(3), facade.countCouponInfoForPage(q));

        CouponInfoPo c = facade.findCouponById(page.get(1).getId());
        assertEquals("8801", c.getCardCode());
        // A new coupon has status 1, and its parent org name is filled in from the parent's
        // current detail row.
        assertEquals(0, new BigDecimal("100.00").compareTo(c.getAmount()));
        assertEquals(Integer.valueOf(1), c.getCouponStatus());
        assertEquals("parent" + root, c.getParentOrgName());

        // a coupon without a parent organization shows its own organization as parent
        CouponInfoPo solo = po("solo" + root);
        solo.setParentOrgInfoId(null);
        add(solo, root);
        CouponInfoPo s = mine().get(0);
        assertEquals(Integer.valueOf(orgId), s.getParentOrgInfoId());
        assertEquals("org" + root, facade.findCouponById(s.getId()).getParentOrgName());
    }

    @Test
    public void addAndEditChecks() {
        // A model without a coupon is refused. With both type and supplier invalid the supplier
        // message appears, so the supplier check runs before the type check.
        assertEquals("有价券信息必须填写", facade.addCouponInfo(new CouponInfoModel(), orgId, root, 5).get("msg"));
        CouponInfoPo p = po("x");
        p.setCouponType(-1);
        assertEquals("有价券类型信息不存在", add(p, root));
        p.setSupplierCode(-1);
        assertEquals("有价券供应商信息不存在", add(p, root));

        add(po("edit" + root), root);
        CouponInfoPo edit = po("edited" + root);
        // Setting the id turns the add into an edit. The same edit from another root is refused as
        // illegal.
        edit.setId(mine().get(0).getId());
        edit.setCouponName("renamed");
        assertEquals("有价券信息修改成功", add(edit, root));
        assertEquals("renamed", facade.findCouponById(edit.getId()).getCouponName());
        assertEquals("非法操作", add(edit, root + 1));
    }

    @Test
    public void badDatesAreRefused() {
        CouponInfoPo p = po("d" + root);
        p.setPurchaseTimeStr("2024/03/05");
        // A slash date is refused and no coupon is saved.
        assertEquals("有价券购买日期格式错误", add(p, root));
        assertTrue(mine().isEmpty());

        add(po("u" + root), root);
        Integer id = mine().get(0).getId();
        // The coupon is audited first so the use below fails only on its date, and no use record
        // is written.
        facade.auditCouponById(Collections.singletonList(id), 3, 5, root);
        CouponUseInfo use = new CouponUseInfo();
        use.setCouponInfoId(id);
        use.setMoney(new BigDecimal("80"));
        use.setUseTimeStr("2024/04/01");
        CouponInfoModel m = new CouponInfoModel();
        m.setCouponUseInfo(use);
        assertEquals("有价券领用日期格式错误", facade.updateCouponInfoAndAddCouponUseInfo(m, root, orgId, 5, 1).get("msg"));
        assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT COUNT(*) FROM coupon_use_info WHERE coupon_info_id = ?", Integer.class, id));
    }

    @Test
    public void auditAndDelete() {
        add(po("a" + root), root);
        add(po("b" + root), root);
        List<CouponInfoPo> list = mine();
        Integer b = list.get(0).getId(), a = list.get(1).getId();
        // A null audit status is refused, and another root is illegal. User 6 audits to status 3,
        // and a second audit is refused with the coupon name in the message.
        assertEquals("所选有价券、审核状态、用户不能为空", facade.auditCouponById(Arrays.asList(a), null, 5, root).get("msg"));
        assertEquals("非法操作", facade.auditCouponById(Arrays.asList(a), 3, 5, root + 1).get("msg"));
        assertEquals("有价券审核成功", facade.auditCouponById(Arrays.asList(a), 3, 6, root).get("msg"));
        assertEquals(Integer.valueOf(3), facade.findCouponById(a).getCouponStatus());
        assertEquals("c" + root + "已经审核通过，无需重新审核", facade.auditCouponById(Arrays.asList(a), 3, 6, root).get("msg"));

        // Delete checks the root first, then refuses audited coupons by name; unaudited b is
        // removed.
        assertEquals("非法操作", facade.deleteCouponInfoById(Arrays.asList(b), root + 1, 5).get("msg"));
        assertEquals("c" + root + "已经审核通过，不允许删除", facade.deleteCouponInfoById(Arrays.asList(a), root, 5).get("msg"));
        assertEquals("有价券删除成功", facade.deleteCouponInfoById(Arrays.asList(b), root, 5).get("msg"));
        assertEquals(1, mine().size());
    }

    @Test
    public void useAndGiveBack() {
        add(po("n" + root), root);
        Integer notAudited = mine().get(0).getId();
        add(po("u" + root), root);
        Integer id = mine().get(0).getId();
        facade.auditCouponById(Collections.singletonList(id), 3, 5, root);
        CouponInfoModel m = new CouponInfoModel();
        // op runs a use (type 1) or a give-back (type 2) on the shared model m. Changes to use and
        // back between calls change what each call sends.
        BiFunction<Integer, Integer, Object> op = (r, type) -> facade.updateCouponInfoAndAddCouponUseInfo(m, r, orgId, 5, type).get("msg");
        CouponUseInfo use = new CouponUseInfo();
        use.setCouponInfoId(notAudited);
        use.setMoney(new BigDecimal("80.456"));
        use.setUserName("Li");
        use.setUseTimeStr("2024-04-01");
        m.setCouponUseInfo(use);
        // An unaudited coupon cannot be used. A give-back without reback info is refused before
        // anything else.
        assertEquals("有价劵未审核通过", op.apply(root, 1));
        assertEquals("有价券退还信息必须填写", op.apply(root, 2));
        use.setCouponInfoId(id);
        assertEquals("非法操作", op.apply(root + 1, 1));
        CouponRebackInfo back = new CouponRebackInfo();
        back.setCouponInfoId(id);
        back.setMoney(new BigDecimal("100"));
        m.setCouponRebackInfo(back);
        // A give-back before any use is refused.
        assertEquals("有价券未领用，不能退还！", op.apply(root, 2));

        // The use moves the coupon out: amount becomes 0, the balance is the used money rounded
        // (80.456 to 80.46), and the receiver is recorded.
        assertEquals("有价券领用信息添加成功", op.apply(root, 1));
        CouponInfoPo used = facade.findCouponById(id);
        assertEquals(0, BigDecimal.ZERO.compareTo(used.getAmount()));
        assertEquals(0, new BigDecimal("80.46").compareTo(used.getCouponBalance()));
        assertEquals("Li", used.getReceiveUser());
        Integer useId = jdbc().queryForObject("SELECT id FROM coupon_use_info WHERE coupon_info_id = ?", Integer.class, id);
        // Takes a use-record id and returns its coupon with the used money; an unknown id gives an
        // object with a null id, not null.
        CouponInfoPo viaUse = facade.getCouponInfoByCouponInfoId(useId);
        assertEquals("u" + root, viaUse.getCardCode());
        assertEquals(0, new BigDecimal("80.46").compareTo(viaUse.getMoney()));
        assertNull(facade.getCouponInfoByCouponInfoId(-1).getId());
        // With the amount at 0, a second use is refused.
        assertEquals("有价券总额为0，不能再次领用！", op.apply(root, 1));

        // The give-back restores amount 100, clears the receiver, deletes the use record and logs
        // user 5 in coupon_reback_info.
        assertEquals("有价券退还信息添加成功", op.apply(root, 2));
        CouponInfoPo back2 = facade.findCouponById(id);
        assertEquals(0, new BigDecimal("100").compareTo(back2.getAmount()));
        assertNull(back2.getReceiveUser());
        assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT COUNT(*) FROM coupon_use_info WHERE coupon_info_id = ?", Integer.class, id));
        assertEquals(Integer.valueOf(5), jdbc().queryForObject("SELECT `user` FROM coupon_reback_info WHERE coupon_info_id = ?", Integer.class, id));
    }

    @Test
    public void importAndMapQueriesAndListUpdate() {
        CouponInfoPo row = po("imp" + root);
        row.setAmount(new BigDecimal("50"));
        // Imported coupons start at status 1 and keep their own amount.
        assertEquals("Excel导入有价券信息添加成功", facade.loadExceladdCouponInfo(row, orgId, root, 5).get("msg"));
        facade.loadExceladdCouponInfo(po("imp2" + root), orgId, root, 5);

        Map<String, Object> q = new HashMap<>();
        q.put("orgInfoRootId", root);
        q.put("cardCode", "imp" + root);
        CouponInfoPo one = facade.getCouponInfoByMap(q);
        assertEquals(Integer.valueOf(1), one.getCouponStatus());
        assertEquals(0, new BigDecimal("50").compareTo(one.getAmount()));
        assertEquals(Integer.valueOf(1), facade.countCouponInfoByMap(q));
        q.remove("cardCode");
        assertEquals(2, facade.findCouponInfoByMap(q).size());
        // -1 matches nothing, so the only row returned is the imported coupon.
        q.put("couponIds", Arrays.asList(one.getId(), -1));
        assertEquals("imp" + root, facade.findCouponInfoByCouponIds(q).get(0).getCardCode());

        one.setCouponBalance(new BigDecimal("12.5"));
        // updateCouponInfoByList writes each coupon. A null status leaves one's stored status at
        // 1, while the other's becomes 3.
        one.setCouponStatus(null);
        CouponInfoPo other = facade.findCouponInfoByMap(q).stream().filter(c -> !c.getId().equals(one.getId())).findFirst().get();
        other.setCouponStatus(3);
        facade.updateCouponInfoByList(Arrays.asList(one, other));
        CouponInfoPo after = facade.findCouponById(one.getId());
        assertEquals(0, new BigDecimal("12.5").compareTo(after.getCouponBalance()));
        assertEquals(Integer.valueOf(1), after.getCouponStatus());
        assertEquals(Integer.valueOf(3), facade.findCouponById(other.getId()).getCouponStatus());
    }
}
