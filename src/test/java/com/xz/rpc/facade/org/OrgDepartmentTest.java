/*
 * Tests the organisation tree in OrgInfoFacade. The tests add and rename departments and sub-orgs,
 * delete orgs behind checks for children and users, and run the tree queries over one root. Trees
 * are seeded by SQL through root() and org(). Orgs created through the facade are found again by
 * their unique name.
 */
package com.xz.rpc.facade.org;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xz.facade.api.OrgInfoFacade;
import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.po.OrgInfoPo;
import com.xz.model.vo.OrgModel;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class OrgDepartmentTest extends OrgTestSupport {
    private final OrgInfoFacade f = facade(OrgInfoFacade.class);

    /**
     * A null id makes addOrUpdateDepartment insert a new department, and an existing id makes it
     * update that one. The parent is set on the org record, and only the name on the detail.
     */
    private static OrgModel dept(Integer id, Integer parent, String name) {
        OrgInfoPo o = new OrgInfoPo();
        o.setId(id);
        o.setParentOrgInfoId(parent);
        OrgDetailInfoPo d = new OrgDetailInfoPo();
        d.setOrgName(name);
        OrgModel m = model(d);
        m.setOrgInfoPo(o);
        return m;
    }

    /**
     * Names are unique to the run, so the query matches exactly one row.
     */
    private static int idByName(String name) {
        return intOf("SELECT org_info_id FROM org_detail_info WHERE org_name = ?", name);
    }

    @Test
    public void addOrUpdateDepartment() {
        int root = root(uniq("R"));
        String name = uniq("D");
        assertEquals("true:部门新增成功", msg(f.addOrUpdateDepartment(dept(null, root, name), root, 3)));
        int dep = idByName(name);
        Map<String, Object> row = jdbc().queryForMap("SELECT * FROM org_info WHERE id = ?", dep);
        // A department stored one level below the root gets org_type 2, org_level 2 and the root
        // as its root_org_info_id.
        assertEquals(2, row.get("org_type"));
        assertEquals(2, row.get("org_level"));
        assertEquals(root, row.get("root_org_info_id"));
        // A second department with the same name under the same parent is refused.
        assertEquals("false:选择的组织下存在相同名称的部门", msg(f.addOrUpdateDepartment(dept(null, root, name), root, 3)));
        assertEquals("true:部门更新成功", msg(f.addOrUpdateDepartment(dept(dep, root, name + "2"), root, 3)));
        assertEquals(name + "2", f.getOrgInfoById(dep).getOrgName());
        Map<String, Object> same = map("parentOrgInfoId", root, "orgName", name + "2");
        assertTrue(f.isExistSameDepartment(same));
        // Giving the department's own id leaves it out of the check, so its own name does not
        // count as a clash.
        same.put("orgInfoId", dep);
        assertFalse(f.isExistSameDepartment(same));
        // errors: no name, no parent, a parent of another root, the root itself
        assertEquals("false:部门名称不能为空", msg(f.addOrUpdateDepartment(dept(null, root, ""), root, 3)));
        assertEquals("false:所属机构必须选择", msg(f.addOrUpdateDepartment(dept(null, null, name), root, 3)));
        // The parent is a fresh root outside this root's tree, so the parent is reported as not
        // found.
        assertEquals("false:所属组织不存在", msg(f.addOrUpdateDepartment(dept(null, root(uniq("R")), name), root, 3)));
        // Passing the root's own id as the department to edit is refused.
        assertEquals("false:非法操作", msg(f.addOrUpdateDepartment(dept(root, root, name), root, 3)));
    }

    @Test
    public void addOrUpdateSubOrgInfo() {
        int root = root(uniq("R"));
        String name = uniq("S");
        OrgDetailInfoPo d = detail(name);
        // A form with no org id creates a sub-org under the root.
        assertEquals("true:新增子机构信息成功", msg(f.addOrUpdateSubOrgInfo(model(d), root, 3)));
        int sub = idByName(name);
        // A sub-org is stored with org_type 1, where a department gets 2.
        assertEquals(Integer.valueOf(1), intOf("SELECT org_type FROM org_info WHERE id = ?", sub));
        Map<String, Object> p = map("parentOrgInfoId", root, "orgInfoId", sub);
        assertTrue(f.isSubOrg(p));
        assertEquals("false:组织机构名称重复", msg(f.addOrUpdateSubOrgInfo(model(detail(name)), root, 3)));
        OrgDetailInfoPo e = detail(name + "e");
        // Setting the org id turns the call into an edit of that sub-org.
        e.setOrgInfoId(sub);
        assertEquals("true:修改子机构信息成功", msg(f.addOrUpdateSubOrgInfo(model(e), root, 3)));
        assertEquals(name + "e", f.findOrgInfoByIdId(sub).getOrgName());
        // An org from another root is not a sub-org of this one.
        e.setOrgInfoId(root(uniq("R")));
        assertEquals("false:子机构不存在", msg(f.addOrUpdateSubOrgInfo(model(e), root, 3)));
        // the required fields: a combined certificate needs the licence attachment, a separate one the org code
        e.setLicenseImg(null);
        // Only the success flag is checked for these two forms, not the message.
        assertFalse(f.addOrUpdateSubOrgInfo(model(e), root, 3).getBoolean("success"));
        e = detail(uniq("S"));
        // A fresh form with isCombine 0 needs the separate org code fields, which detail() never
        // sets.
        e.setIsCombine(0);
        assertFalse(f.addOrUpdateSubOrgInfo(model(e), root, 3).getBoolean("success"));
    }

    @Test
    public void deleteOrgInfoById() {
        int root = root(uniq("R"));
        // In the argument order root, parent, level, type, status, name: sub is a level-2 sub-org
        // under the root, and dep is a level-3 department under sub.
        int sub = org(root, root, 2, 1, 3, uniq("S"));
        int dep = org(root, sub, 3, 2, 3, uniq("D"));
        // sub still has dep below it, so it cannot be deleted.
        assertEquals("false:该组织下存在子组织，不能删除", msg(f.deleteOrgInfoById(sub, root, 1)));
        insert("INSERT INTO user_info (user_name, org_info_id, org_root_id) VALUES (?, ?, ?)", uniq("u"), dep, root);
        assertEquals("false:该组织下存在用户，不能删除", msg(f.deleteOrgInfoById(dep, root, 1)));
        // With the user row gone, the user check was the only thing holding up the deletion.
        jdbc().update("DELETE FROM user_info WHERE org_info_id = ?", dep);
        assertEquals("true:删除成功", msg(f.deleteOrgInfoById(dep, root, 1)));
        // Deleting an org also removes its detail rows.
        assertEquals(Integer.valueOf(0), intOf("SELECT COUNT(*) FROM org_detail_info WHERE org_info_id = ?", dep));
        assertEquals("false:非法操作", msg(f.deleteOrgInfoById(root, root, 1)));
        // Once dep is gone, a second delete finds nothing.
        assertEquals("false:组织信息不存在", msg(f.deleteOrgInfoById(dep, root, 1)));
    }

    @Test
    public void treeQueries() {
        // The tree below holds four orgs: the root at level 1, sub (type 1) and dep (type 2) at
        // level 2 directly under the root, and sub2 (type 1) at level 3 under sub. The expected
        // sizes below come from this layout.
        int root = root(uniq("R"));
        int sub = org(root, root, 2, 1, 3, uniq("S"));
        int dep = org(root, root, 2, 2, 3, uniq("D"));
        int sub2 = org(root, sub, 3, 1, 3, uniq("S"));
        Map<String, Object> p = map("rootOrgInfoId", root);
        assertEquals(Integer.valueOf(3), f.countOrgInfoForPage(p));
        // With orgType 2 the page holds the one department, dep.
        p.put("orgType", 2);
        List<OrgInfoPo> deps = f.findOrgInfoForPage(p);
        assertEquals(dep, deps.get(0).getId().intValue());
        // All four orgs carry this root id.
        assertEquals(4, f.getOrgInfosByRootOrgInfoId(root).size());
        assertEquals(3, f.getOrgInfosByRootOrgInfoIdNoBM(root).size());
        assertEquals(2, f.findRootAndTwoLevelOrgInfo(root).size());
        assertEquals(2, f.getOrgInfoByRootOrgInfoIdAndOrgInfoId(root, root).size());
        Map<String, Object> r = map("orgRootId", root);
        assertEquals(Integer.valueOf(2), f.findRootAndTwoLevelOrgInfoCount(r));
        assertEquals(2, f.findRootAndSubOrgInfo(r).size());
        r.put("orgName", f.getOrgInfoById(sub).getOrgName());
        assertEquals(sub, f.findRootAndSubOrgInfoByOrgName(r).get(0).getId().intValue());
        Map<String, Object> s = map("orgInfoId", sub);
        assertEquals(Integer.valueOf(2), f.countTwoLevelOrgInfo(s));
        assertEquals(2, f.findTwoLevelOrgInfo(s).size());
        assertEquals(Integer.valueOf(1), f.countOrgInfosByOrgInfoId(s));
        // sub's only child is sub2, so the count is 1 and sub2 is the first row.
        assertEquals(sub2, f.getOrgInfosByOrgInfoId(s).get(0).getId().intValue());
        s.put("orgInfoId", root);
        s.put("orgType", 2);
        // Among the root's children, org type 2 selects dep.
        assertEquals(dep, f.getOrgInfosByOrgInfoIdAndOrgType(s).get(0).getId().intValue());
        // The root's direct children are sub and dep.
        assertEquals(2, f.findOrgInfoIdsByParentId(root).size());
        assertEquals(4, f.findOrgInfoIdByOrgRootId(root).size());
        // sub2 sits at level 3, two steps below the root.
        assertEquals(Integer.valueOf(3), f.findOrgLevel(root, sub2));
    }
}
