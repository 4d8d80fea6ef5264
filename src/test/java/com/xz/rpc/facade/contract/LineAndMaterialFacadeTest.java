/*
 * Runs the line facade and the material-category facade against the database. Lines are saved
 * through addOrUpdateLine as user 3 with a role. location() inserts a location_info row and hands
 * back its id as a string, so a line's points are location ids and its point names are separate
 * fields. Role 5 may edit, switch and delete lines. Role 1 may add but not edit, role 2 may add,
 * and role 3 may not add. Material categories form a tree of root and parent ids and are handled
 * as user 3, role 5.
 */
package com.xz.rpc.facade.contract;

import static com.xz.rpc.facade.contract.ProjectInfoFacadeTest.map;
import static com.xz.rpc.facade.contract.ProjectInfoFacadeTest.uniqueRoot;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xz.facade.api.LineInfoFacade;
import com.xz.facade.api.MaterialCategoryFacade;
import com.xz.model.po.LineInfoPo;
import com.xz.model.po.MaterialCategoryPo;
import com.xz.model.vo.LineModel;
import com.xz.model.vo.MaterialCategoryModel;
import com.xz.rpc.ProviderTestBase;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LineAndMaterialFacadeTest extends ProviderTestBase {

    static String location(String lng) {
        jdbc().update("INSERT INTO location_info (location_longitude, location_latitude) VALUES (?, '31.2')", lng);
        // Many rows share a longitude, so MAX(id) picks the row just inserted.
        return String.valueOf(jdbc().queryForObject("SELECT MAX(id) FROM location_info WHERE location_longitude = ?", Integer.class, lng));
    }

    static String save(Integer id, String name, String start, String end, int role) {
        LineInfoPo po = new LineInfoPo();
        po.setId(id);
        po.setLineName(name);
        po.setStartPoints(location("116.4"));
        po.setStartPointsName(start);
        po.setEndPoints(location("121.4"));
        po.setEndPointsName(end);
        po.setDistance("1200");
        // Days is null when the start name is null, so the missing-start case leaves both empty.
        po.setDays(start == null ? null : "2");
        LineModel m = new LineModel();
        m.setLineInfoPo(po);
        // Every call inserts fresh start and end locations, so two saves never share location ids.
        return facade(LineInfoFacade.class).addOrUpdateLine(m, 3, role).getString("msg");
    }

    @Test
    public void lineIsAddedWithCoordinatesListedUpdatedSwitchedAndDeleted() {
        LineInfoFacade f = facade(LineInfoFacade.class);
        String name = "线路" + uniqueRoot();
        assertEquals("线路信息添加成功", save(null, name, name + "起", name + "止", 1));
        LineInfoPo l = f.findLineInfoForPage(map("lineName", name, "curPostion", 0, "pageSize", 5)).get(0);
        // The listing puts the start name in startPoints and joins the end longitude from
        // location_info.
        assertEquals(name + "起", l.getStartPoints());
        assertEquals("121.4", l.getLocationLongitudeEnd());
        // New lines start enabled, with status 0.
        assertEquals(Integer.valueOf(0), l.getLineStatus());
        assertEquals(Integer.valueOf(1), f.countLineInfoForPage(map("lineName", name)));
        assertTrue(f.findLineInfoNameAll().stream().anyMatch(x -> name.equals(x.getLineName())));
        assertEquals("线路信息修改成功", save(l.getId(), name, name + "起", name + "新止", 5));
        assertEquals(name + "新止", f.findLineInfoByIds(singletonList(l.getId())).get(0).getEndPoints());
        // Saving unchanged values again still succeeds.
        assertEquals("线路信息修改成功", save(l.getId(), name, name + "起", name + "新止", 5));
        // Role 1 can add lines but not edit them.
        assertEquals("权限不符", save(l.getId(), name, name + "起", name + "新止", 1));

        List<Integer> ids = singletonList(l.getId());
        // With updateLineStatus, 1 stops a line and 0 enables it; repeating the same change is
        // refused.
        assertEquals("操作成功", f.updateLineStatus(3, 5, ids, 1).getString("msg"));
        assertEquals(Integer.valueOf(1), f.getLineInfoById(l.getId()).getLineStatus());
        assertEquals("线路已停用！", f.updateLineStatus(3, 5, ids, 1).getString("msg"));
        assertEquals("操作成功", f.updateLineStatus(3, 5, ids, 0).getString("msg"));
        assertEquals("线路已启用！", f.updateLineStatus(3, 5, ids, 0).getString("msg"));
        assertEquals("只有平台管理员可以删除线路信息！", f.deleteLineInfo(ids, 3, 1).getString("msg"));
        assertEquals("线路信息删除成功", f.deleteLineInfo(ids, 3, 5).getString("msg"));
        assertEquals(Integer.valueOf(0), f.countLineInfoForPage(map("lineName", name)));
    }

    @Test
    public void lineSaveAndStatusChecksReportTheirMessages() {
        LineInfoFacade f = facade(LineInfoFacade.class);
        String name = "规则" + uniqueRoot();
        assertEquals("线路名称不能为空!", save(null, "", name, name, 1));
        assertEquals("起点不能为空!", save(null, name, null, name, 1));
        assertEquals("权限不符", save(null, name, name + "起", name + "止", 3));
        assertEquals("线路信息添加成功", save(null, name, name + "起", name + "止", 2));
        // The location ids are new on every save, so this duplicate is found by the start and end
        // names alone, even under a different line name.
        assertEquals("线路已存在！", save(null, name + "2", name + "起", name + "止", 5));
        List<Integer> ids = singletonList(f.findLineInfoForPage(map("lineName", name)).get(0).getId());
        assertEquals("操作类型不能为空", f.updateLineStatus(3, 5, ids, null).getString("msg"));
        assertEquals("操作类型不存在", f.updateLineStatus(3, 5, ids, 2).getString("msg"));
        assertEquals("不是平台超级管理员，不能执行此操作", f.updateLineStatus(3, 1, ids, 1).getString("msg"));
        // A null id list fails the required-fields check, and an unknown id -1 is reported missing
        // by both delete and status change.
        assertEquals("线路ID、用户ID和用户权限不能为空", f.deleteLineInfo(null, 3, 5).getString("msg"));
        assertEquals("线路信息不存在", f.deleteLineInfo(singletonList(-1), 3, 5).getString("msg"));
        assertEquals("线路信息不存在", f.updateLineStatus(3, 5, singletonList(-1), 1).getString("msg"));

        // enabling a stopped line together with an enabled one changes neither
        assertEquals("线路信息添加成功", save(null, name + "乙", name + "乙起", name + "乙止", 5));
        Integer stopped = f.findLineInfoForPage(map("lineName", name + "乙")).get(0).getId();
        assertEquals("操作成功", f.updateLineStatus(3, 5, singletonList(stopped), 1).getString("msg"));
        // The whole list is refused because one line is already enabled, so the stopped line keeps
        // status 1.
        assertEquals("线路已启用！", f.updateLineStatus(3, 5, Arrays.asList(stopped, ids.get(0)), 0).getString("msg"));
        assertEquals(Integer.valueOf(1), f.getLineInfoById(stopped).getLineStatus());
    }

    /**
     * Sets root and parent to the same given id. With a null operateType, id names the parent and
     * a child is added under it; with operateType "3", id is the category being renamed.
     */
    static String add(Integer id, String type, Integer root, String operateType) {
        MaterialCategoryPo po = new MaterialCategoryPo();
        po.setId(id);
        po.setMaterialType(type);
        po.setRootMaterialCategoryId(root);
        po.setParentMaterialCategoryId(root);
        po.setOperateType(operateType);
        MaterialCategoryModel m = new MaterialCategoryModel();
        m.setMaterialCategoryPo(po);
        return facade(MaterialCategoryFacade.class).addMaterialCategory(m, 3, 5).getString("msg");
    }

    @Test
    public void materialCategoriesFormATreeAndAreDeletedLeafFirstWhenNoGoodsUseThem() {
        MaterialCategoryFacade f = facade(MaterialCategoryFacade.class);
        String type = "类别" + uniqueRoot();
        assertEquals("物资类别新增成功", add(null, type, null, null));
        MaterialCategoryPo root = f.findMaterialCategoryForPage(map("materialType", type, "curPostion", 0, "pageSize", 5)).get(0);
        // A top-level category gets level 1, with its root equal to its parent.
        assertEquals("1", root.getMaterialLevel());
        assertEquals(root.getRootMaterialCategoryId(), root.getParentMaterialCategoryId());
        // Passing the parent's id with no operateType adds a level-2 child that inherits the
        // parent's root.
        assertEquals("物资类别新增成功", add(root.getId(), type + "子", root.getRootMaterialCategoryId(), null));
        assertEquals(Integer.valueOf(2), f.countMaterialCategoryForPage(map("materialType", type)));
        MaterialCategoryPo child = f.findMaterialCategoryForPage(map("materialType", type + "子")).get(0);
        assertEquals("2", child.getMaterialLevel());
        assertEquals(root.getId(), child.getParentMaterialCategoryId());
        assertEquals(root.getRootMaterialCategoryId(), child.getRootMaterialCategoryId());

        // A repeated type name is refused, and so is a null one.
        assertEquals("物资类别已存在!", add(null, type, null, null));
        assertEquals("物资类别不能为空", add(null, null, null, null));
        // Renaming the category to the same name again still succeeds.
        assertEquals("物资类别修改成功", add(child.getId(), type + "子改", null, "3"));
        assertEquals(type + "子改", f.findMaterialCategoryById(child.getId()).getMaterialType());
        assertEquals("物资类别修改成功", add(child.getId(), type + "子改", null, "3"));

        assertEquals("物资类别ID、用户ID和用户权限不能为空", f.deleteMaterialCategory(null, 3, 5).getString("msg"));
        // A category with children cannot be deleted.
        assertEquals("存在下级物资类别", f.deleteMaterialCategory(singletonList(root.getId()), 3, 5).getString("msg"));
        // A goods row using the child blocks the child's delete. One blocked id also refuses a
        // whole list, so second stays in place.
        jdbc().update("INSERT INTO goods_info (goods_name, material_type) VALUES (?, ?)", type, child.getId());
        assertEquals("物资类别已关联货物！", f.deleteMaterialCategory(singletonList(child.getId()), 3, 5).getString("msg"));
        assertEquals("物资类别新增成功", add(null, type + "二", null, null));
        Integer second = f.findMaterialCategoryForPage(map("materialType", type + "二")).get(0).getId();
        assertEquals("物资类别已关联货物！", f.deleteMaterialCategory(Arrays.asList(second, child.getId()), 3, 5).getString("msg"));
        assertEquals("物资类别信息删除成功", f.deleteMaterialCategory(singletonList(second), 3, 5).getString("msg"));
        // An id that has already been deleted is reported missing.
        assertEquals("物资类别不存在", f.deleteMaterialCategory(singletonList(second), 3, 5).getString("msg"));
        jdbc().update("UPDATE goods_info SET material_type = NULL WHERE goods_name = ?", type);
        // With no goods referencing the child, the leaf and its parent are deleted together, with
        // the leaf listed first.
        assertEquals("物资类别信息删除成功", f.deleteMaterialCategory(Arrays.asList(child.getId(), root.getId()), 3, 5).getString("msg"));
        assertEquals(0, f.findMaterialCategoryByIds(Arrays.asList(child.getId(), root.getId())).size());
    }
}
