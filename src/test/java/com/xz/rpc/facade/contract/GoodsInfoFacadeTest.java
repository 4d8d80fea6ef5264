/*
 * Runs the goods facade against the database: adding and editing, the order of field checks,
 * enabling and stopping, and the submit, audit and delete flow. The save helper calls
 * addOrUpdateGoodsInfoMation as user 7 with 11, the root, 0 and a role, and returns only the msg
 * text. A model's sign is 1 for adding and 2 for editing. Units go in as codes and come back as
 * names: "1" tons, "2" 方, "3" 件. Names carry the random root, so lookups by name find only this
 * test's goods.
 */
package com.xz.rpc.facade.contract;

import static com.xz.rpc.facade.contract.ProjectInfoFacadeTest.map;
import static com.xz.rpc.facade.contract.ProjectInfoFacadeTest.uniqueRoot;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xz.facade.api.GoodsInfoFacade;
import com.xz.model.po.GoodsInfo;
import com.xz.model.vo.GoodsInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class GoodsInfoFacadeTest extends ProviderTestBase {

    /**
     * Builds a goods model; id is null when adding and the existing id when editing with sign 2.
     */
    static GoodsInfoModel model(Integer id, String name, String spec, String units, int sign) {
        GoodsInfo g = new GoodsInfo();
        g.setId(id);
        g.setGoodsName(name);
        g.setSpecModel(spec);
        g.setUnits(units);
        GoodsInfoModel m = new GoodsInfoModel();
        m.setGoodsInfo(g);
        m.setSign(sign);
        return m;
    }

    static String save(GoodsInfoModel m, int root, int role) {
        return facade(GoodsInfoFacade.class).addOrUpdateGoodsInfoMation(m, 7, 11, root, 0, role).getString("msg");
    }

    /** Adds goods in tons as user 7 (role 1); returns the id. */
    static Integer addGoods(int root, String name) {
        assertEquals("添加货物信息成功!", save(model(null, name, "S1", "1", 1), root, 1));
        // The id is read back by name because the save returns only a message; names are unique,
        // as the duplicate-name check shows.
        return jdbc().queryForObject("SELECT id FROM goods_info WHERE goods_name = ?", Integer.class, name);
    }

    @Test
    public void goodsAreAddedWithUnitNamesListedUpdatedAndGivenAMaterialType() {
        GoodsInfoFacade f = facade(GoodsInfoFacade.class);
        int root = uniqueRoot();
        String name = "货物" + root;
        // New goods start with audit status 1 and goods status 0, and unit code 2 is listed as 方.
        assertEquals("添加货物信息成功!", save(model(null, name, "S1", "2", 1), root, 1));
        List<GoodsInfo> list = f.selectGoodsInfoAll(map("orgRootId", root, "curPostion", 0, "pageSize", 10));
        GoodsInfo g = list.get(0);
        assertEquals("方", g.getUnits());
        assertEquals(Integer.valueOf(1), g.getAuditStatus());
        assertEquals(Integer.valueOf(0), g.getGoodsStatus());
        assertEquals(Integer.valueOf(1), f.getCountGoods(map("goodsName", name)));
        assertTrue(f.findUnitsAll().contains("方"));

        // role 5 keeps the owning org and sets audit status 3
        assertEquals("修改货物信息成功!", f.addOrUpdateGoodsInfoMation(model(g.getId(), name, "S2", "3", 2), 8, 99, 99, 0, 5).getString("msg"));
        g = f.findGoodsInfoByIds(singletonList(g.getId())).get(0);
        // Code 3 reads back as 件, and the root stays the original although 99 was passed.
        assertEquals("件", g.getUnits());
        assertEquals(Integer.valueOf(root), g.getOrgRootId());
        assertEquals(Integer.valueOf(3), f.findAuditStatusById(g.getId()));

        addGoods(root, name + "b");
        // Only g gets the new material type, while the second goods does not, so the type filter
        // finds exactly one.
        f.updateMaterialTypeById(map("materialType", root, "ids", singletonList(g.getId())));
        assertEquals(g.getId(), f.findGoodsInfoForPage(map("materialType", root, "curPostion", 0, "pageSize", 5)).get(0).getId());
        assertEquals(Integer.valueOf(1), f.countGoodsInfoForPage(map("materialType", root)));
    }

    @Test
    public void saveChecksFieldsAndNamesInOrder() {
        int root = uniqueRoot();
        String name = "重名" + root;
        Integer id = addGoods(root, name);
        // longName is used whole for the name and cut to 41 characters for the spec. Each is long
        // enough to fail its own length check.
        char[] longName = new char[201];
        Arrays.fill(longName, '货');
        // The checks run in this order: null model, blank name (whitespace counts as blank), name
        // length, spec length, missing units. A null spec is allowed.
        assertEquals("货物信息不能为空!", save(null, root, 1));
        assertEquals("货物名称不能为空!", save(model(null, " ", "S", "1", 1), root, 1));
        assertEquals("货物名称的长度不能超过100个字符!", save(model(null, new String(longName), "S", "1", 1), root, 1));
        assertEquals("规格型号的长度不能超过20个字符!", save(model(null, "n", new String(longName, 0, 41), "1", 1), root, 1));
        assertEquals("计量单位不能为空!", save(model(null, "n", "S", "", 1), root, 1));
        assertEquals("添加货物信息成功!", save(model(null, name + "无规格", null, "1", 1), root, 1));
        assertEquals("货物名称已经存在,请重新输入!", save(model(null, name, "S", "1", 1), root, 1));
        Integer other = addGoods(root, name + "b");
        // Renaming another goods to an existing name is refused, while an edit that keeps the
        // goods' own name succeeds.
        assertEquals("货物名称已经存在,请重新输入!", save(model(other, name, "S", "1", 2), root, 1));
        assertEquals("修改货物信息成功!", save(model(id, name, "S9", "2", 2), root, 1));
    }

    @Test
    public void goodsAreSwitchedSubmittedAuditedAndDeletedOnlyBeforeSubmission() {
        GoodsInfoFacade f = facade(GoodsInfoFacade.class);
        int root = uniqueRoot();
        Integer a = addGoods(root, "审核" + root);
        Integer b = addGoods(root, "删除" + root);
        // Argument 0 stops the goods and 1 enables them. The stored status reads back 1 when
        // stopped and 0 when enabled.
        assertEquals("货物已停用!", f.updateGoodsInfoStatus(a, 0).getString("msg"));
        assertEquals(Integer.valueOf(1), f.findGoodsInfoStatus(a));
        assertEquals("货物已启用!", f.updateGoodsInfoStatus(a, 1).getString("msg"));
        assertEquals(Integer.valueOf(0), f.findGoodsInfoStatus(a));

        List<Integer> ids = singletonList(a);
        // Auditing goods that were never submitted is refused.
        assertEquals("数据已审核或未提交审核!", f.updateGoodsInfoAudit(5, ids, "早", 3).getString("msg"));
        // Submitting moves audit status from 1 to 2, and a second submit is refused.
        assertEquals("提交货物审核成功!", f.updateAuditStatus(7, ids).getString("msg"));
        assertEquals(Integer.valueOf(2), f.findAuditStatusById(a));
        assertEquals("货物已提交或已审核通过!", f.updateAuditStatus(7, ids).getString("msg"));
        // One submitted goods in the list refuses the whole delete, so b is still there to delete
        // later.
        assertEquals("货物已审核或已提交审核,无法删除!", f.deleteGoodsInfoById(Arrays.asList(b, a)).getString("msg"));
        // Auditor 5 approves with result 4 and the opinion is written to goods_audit_log.
        assertEquals("保存成功!", f.updateGoodsInfoAudit(5, ids, "同意", 4).getString("msg"));
        assertEquals(Integer.valueOf(4), f.findAuditStatusById(a));
        assertEquals("同意", jdbc().queryForObject("SELECT audit_opinion FROM goods_audit_log WHERE goods_info_id = ?", String.class, a));

        assertEquals("删除货物信息成功!", f.deleteGoodsInfoById(singletonList(b)).getString("msg"));
        assertNull(f.getGoodsInfoById(b));
        // Deleting an id that no longer exists gives the generic system-error message, not a
        // not-found one.
        assertEquals("系统异常!", f.deleteGoodsInfoById(singletonList(b)).getString("msg"));
    }
}
