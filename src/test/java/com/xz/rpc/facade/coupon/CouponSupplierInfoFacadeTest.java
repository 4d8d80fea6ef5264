/*
 * Tests the supplier facade for add, edit, lookup, status change and delete, all scoped by a root
 * organization id. Suppliers are created through the facade with UUID-based names, because addOne
 * reads each one back by name. Usage by a coupon is faked with a raw coupon_info row. The checks
 * cover each refusal message and show that a refused delete removes nothing.
 */
package com.xz.rpc.facade.coupon;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.CouponSupplierInfoFacade;
import com.xz.model.po.CouponSupplierInfoPo;
import com.xz.model.po.CouponSupplierOperateLogPo;
import com.xz.model.vo.CouponSupplierInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import org.junit.Test;

public class CouponSupplierInfoFacadeTest extends ProviderTestBase {
    private final CouponSupplierInfoFacade facade = facade(CouponSupplierInfoFacade.class);
    /**
     * A random root in 900000000..989999999; suppliers created under root + 1 stand for another
     * organization's data.
     */
    private final int root = 900000000 + (int) (Math.random() * 90000000);

    /**
     * A null id adds a supplier and a set id edits it, as the success messages asserted below
     * show. The tax number is always "T1", and the last argument to addCouponSupplier is fixed at
     * 5.
     */
    private JSONObject save(Integer id, String name, Integer isCombine, int orgRoot) {
        CouponSupplierInfoPo po = new CouponSupplierInfoPo();
        po.setId(id);
        po.setSupplierName(name);
        po.setIsCombine(isCombine);
        po.setTaxNum("T1");
        CouponSupplierInfoModel model = new CouponSupplierInfoModel();
        model.setCouponSupplierInfoPo(po);
        return facade.addCouponSupplier(model, orgRoot, 5);
    }

    /**
     * Asserts the add succeeded, then fetches the stored row by its name, which must be unique for
     * get(0) to return this supplier.
     */
    private CouponSupplierInfoPo addOne(String name) {
        assertEquals("有价券供应商信息添加成功", save(null, name, 0, root).get("msg"));
        return facade.findCouponSupplierBySupplierNames(Collections.singletonList(name)).get(0);
    }

    @Test
    public void addEditListAndLookups() {
        String name = "sup-" + UUID.randomUUID();
        CouponSupplierInfoPo s = addOne(name);
        assertEquals(Integer.valueOf(1), s.getIsAvailable());
        addOne(name + "-b");

        // With one row per page under the "sup-" filter, page 1 holds the "-b" supplier and page 2
        // the plain name.
        List<CouponSupplierInfoPo> page = facade.getCouponSupplierInfoById("sup-", 1, root, 1, 1);
        assertEquals(1, page.size());
        assertEquals(name + "-b", page.get(0).getSupplierName());
        assertEquals(name, facade.getCouponSupplierInfoById("sup-", 1, root, 2, 1).get(0).getSupplierName());
        assertEquals(Integer.valueOf(2), facade.countCouponSupplierInfoForPage("sup-", 1, root));
        // A null name filter with 0 as the second argument counts none, even though two suppliers
        // exist under root.
        assertEquals(Integer.valueOf(0), facade.countCouponSupplierInfoForPage(null, 0, root));
        assertEquals(2, facade.getCouponSupplierInfoByOrgInfoRootId(root).size());
        assertEquals(name, facade.findCouponSupplierById(s.getId()).getSupplierName());
        assertEquals(name, facade.getSupplierNameBySupplierCode(s.getId()).getSupplierName());
        // The unknown id -1 is skipped, so only one supplier comes back.
        assertEquals(1, facade.findCouponSupplierByIds(Arrays.asList(s.getId(), -1)).size());

        // editing keeps the name; three-in-one clears the tax number
        assertEquals("有价券供应商信息修改成功", save(s.getId(), name, 1, root).get("msg"));
        CouponSupplierInfoPo edited = facade.findCouponSupplierById(s.getId());
        assertEquals(Integer.valueOf(1), edited.getIsCombine());
        assertNull(edited.getTaxNum());
    }

    @Test
    public void addChecks() {
        String name = "sup-" + UUID.randomUUID();
        CouponSupplierInfoPo s = addOne(name);
        // A model without a supplier po is refused before any field is checked.
        assertEquals("有价券供应商信息必须填写", facade.addCouponSupplier(new CouponSupplierInfoModel(), root, 5).get("msg"));
        assertEquals("有价券供应商名称不能为空", save(null, " ", 0, root).get("msg"));
        assertEquals("请选择是否三证合一", save(null, name, null, root).get("msg"));
        assertEquals("供应商名称重复", save(null, name, 0, root).get("msg"));
        addOne(name + "-other");
        // Renaming a supplier to a name that another supplier under the same root already uses is
        // refused as a duplicate.
        assertEquals("供应商名称重复", save(s.getId(), name + "-other", 0, root).get("msg"));
        // Editing with a root that does not own the supplier is refused as an illegal operation.
        assertEquals("非法操作", save(s.getId(), name, 0, root + 1).get("msg"));
        // the same name is free in another root organization
        assertEquals(true, save(null, name, 0, root + 1).get("success"));
    }

    @Test
    public void renameToAFreeName() {
        CouponSupplierInfoPo s = addOne("sup-" + UUID.randomUUID());
        assertEquals("有价券供应商信息修改成功", save(s.getId(), s.getSupplierName() + "-new", 0, root).get("msg"));
        assertEquals(s.getSupplierName() + "-new", facade.findCouponSupplierById(s.getId()).getSupplierName());
    }

    @Test
    public void refusedDeleteLeavesTheWholeListInPlace() {
        CouponSupplierInfoPo free = addOne("sup-" + UUID.randomUUID());
        CouponSupplierInfoPo used = addOne("sup-" + UUID.randomUUID());
        // A coupon_info row pointing at the supplier's id marks it as in use, which blocks
        // deleting it.
        jdbc().update("INSERT INTO coupon_info (supplier_code, org_info_root_id) VALUES (?, ?)", used.getId(), root);
        int foreign = insert("INSERT INTO coupon_supplier_info (supplier_name, org_info_root_id) VALUES ('f', ?)", root + 1);

        assertEquals("供应商名称已被占用，不能删除",
                facade.deleteCouponSupplierByIdAndOrgInfoRootId(root, Arrays.asList(free.getId(), used.getId()), 5).get("msg"));
        assertEquals("非法操作", facade.deleteCouponSupplierByIdAndOrgInfoRootId(root, Arrays.asList(free.getId(), foreign), 5).get("msg"));
        assertNotNull(facade.findCouponSupplierById(free.getId()));
    }

    @Test
    public void statusChange() {
        CouponSupplierInfoPo s = addOne("sup-" + UUID.randomUUID());
        CouponSupplierOperateLogPo log = new CouponSupplierOperateLogPo();
        log.setCouponSupplierInfoId(s.getId());
        log.setOperateType(0);
        log.setOperateUser(9);
        assertEquals("操作原因不能为空", facade.operateCouponSupplierStatus(log, root).get("msg"));
        // A null root returns the required-fields message even though remarks are also missing, so
        // this check runs before the remarks check.
        assertEquals("所选有价券供应商、操作状态不能为空", facade.operateCouponSupplierStatus(log, null).get("msg"));
        log.setRemarks("stop " + s.getId());
        assertEquals("非法操作", facade.operateCouponSupplierStatus(log, root + 1).get("msg"));

        // Operate type 0 stops the supplier: isAvailable becomes 0, the update user becomes the
        // log's operateUser 9, and exactly one log row is written.
        assertEquals("操作成功", facade.operateCouponSupplierStatus(log, root).get("msg"));
        CouponSupplierInfoPo stopped = facade.findCouponSupplierById(s.getId());
        assertEquals(Integer.valueOf(0), stopped.getIsAvailable());
        assertEquals(Integer.valueOf(9), stopped.getUpdateUser());
        assertEquals(Integer.valueOf(1), jdbc().queryForObject("SELECT COUNT(*) FROM coupon_supplier_operate_log"
                + " WHERE coupon_supplier_info_id = ? AND operate_user = 9", Integer.class, s.getId()));
    }

    @Test
    public void deleteOnlyUnusedOwnSuppliers() {
        CouponSupplierInfoPo used = addOne("sup-" + UUID.randomUUID());
        CouponSupplierInfoPo free = addOne("sup-" + UUID.randomUUID());
        jdbc().update("INSERT INTO coupon_info (supplier_code, org_info_root_id) VALUES (?, ?)", used.getId(), root);

        assertEquals("非法操作", facade.deleteCouponSupplierByIdAndOrgInfoRootId(root + 1, Arrays.asList(free.getId()), 5).get("msg"));
        assertEquals("供应商名称已被占用，不能删除",
                facade.deleteCouponSupplierByIdAndOrgInfoRootId(root, Arrays.asList(used.getId()), 5).get("msg"));
        // A null root yields an empty JSON object, with neither a success flag nor a message.
        assertTrue(facade.deleteCouponSupplierByIdAndOrgInfoRootId(null, Arrays.asList(free.getId()), 5).isEmpty());

        assertEquals("有价券供应商信息删除成功",
                facade.deleteCouponSupplierByIdAndOrgInfoRootId(root, Arrays.asList(free.getId()), 5).get("msg"));
        assertNull(facade.findCouponSupplierById(free.getId()));
        assertNotNull(facade.findCouponSupplierById(used.getId()));
    }
}
