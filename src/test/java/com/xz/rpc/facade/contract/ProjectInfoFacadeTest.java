/*
 * Runs the project facade and supplies two helpers that the other contract tests import.
 * uniqueRoot draws a random org root id so each test's rows stay apart, and map builds query maps
 * from key/value pairs. addProject saves a project and reads its id back by root and name. The
 * tests check that lookups and deletes respect the org root, and that batch deletes refuse
 * projects referenced by contracts.
 */
package com.xz.rpc.facade.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xz.facade.api.ProjectInfoFacade;
import com.xz.model.po.ProjectInfoPo;
import com.xz.rpc.ProviderTestBase;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;

public class ProjectInfoFacadeTest extends ProviderTestBase {
    static int uniqueRoot() {
        // Gives 1,000,000 to 900,999,999. Callers also use root + 1 and root + 2, which stay
        // within int range.
        return 1_000_000 + ThreadLocalRandom.current().nextInt(900_000_000);
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new HashMap<>();
        // Even positions hold String keys and odd positions their values. An odd argument count
        // throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], (V) kv[i + 1]);
        return m;
    }

    static Integer addProject(int root, String name) {
        ProjectInfoPo po = new ProjectInfoPo();
        po.setProjectName(name);
        po.setOrgRootId(root);
        facade(ProjectInfoFacade.class).addProjectInfoPo(po);
        return jdbc().queryForObject("SELECT id FROM project_info WHERE org_root_id = ? AND project_name = ?", Integer.class, root, name);
    }

    @Test
    public void projectIsAddedListedLookedUpUpdatedAndDeletedWithinItsRootOrg() {
        ProjectInfoFacade f = facade(ProjectInfoFacade.class);
        int root = uniqueRoot();
        String name = "项目" + root;
        Integer id = addProject(root, name);
        // A project under the next root shows the root filter at work: the list and count for root
        // see only one project.
        addProject(root + 1, name + "x");
        ProjectInfoPo p = f.findProjectInfoPoForPage(map("orgRootId", root, "curPostion", 0, "pageSize", 10)).get(0);
        assertEquals(name, p.getProjectName());
        assertEquals(Integer.valueOf(0), p.getContractCount());
        assertEquals(Integer.valueOf(1), f.countProjectInfoPoForPage(map("orgRootId", root)));
        assertEquals(name, f.getProjectInfoPoById(id).getProjectName());
        assertTrue(f.isProjectIdExisted(map("projectInfoId", id, "orgRootId", root)));
        assertFalse(f.isProjectIdExisted(map("projectInfoId", id, "orgRootId", root + 1)));
        assertEquals(id, f.getProjectInfoPoByIdAndOrgRootId(map("projectInfoId", id, "orgRootId", root)).getId());
        assertEquals(1, f.findProjectInfoPoByIds(Collections.singletonList(id)).size());
        assertEquals(1, f.findProjectIdByProjectName(name).size());
        // The name is cleared so the root-based lookup is not narrowed by name, and it finds only
        // this project.
        p.setProjectName(null);
        assertEquals(id, f.selectProByrootId(p).get(0).getId());
        assertEquals(1, f.selectProByrootIdTotal(p));

        p.setProjectName(name + "改");
        f.updateProjectInfoPo(p);
        assertEquals(name + "改", f.getProjectInfoPoById(id).getProjectName());
        // Deleting with the wrong root leaves the project in place; only its own root removes it.
        f.deleteProjectInfoPoById(id, root + 1);
        assertTrue(f.isProjectIdExisted(map("projectInfoId", id)));
        f.deleteProjectInfoPoById(id, root);
        assertFalse(f.isProjectIdExisted(map("projectInfoId", id)));
    }

    @Test
    public void batchDeleteRefusesEmptyListsAndProjectsThatHaveContracts() {
        ProjectInfoFacade f = facade(ProjectInfoFacade.class);
        int root = uniqueRoot();
        Integer linked = addProject(root, "有合同" + root);
        Integer free = addProject(root, "无合同" + root);
        // Other tests' contracts may name any project id; only this test's rows may point at its projects.
        jdbc().update("DELETE FROM contract_info WHERE entrust_project IN (?, ?) OR shipper_project IN (?, ?)", linked, free, linked, free);
        // A contract pointing shipper_project at linked gives it a contract count of 1.
        jdbc().update("INSERT INTO contract_info (org_root_id, shipper_project) VALUES (?, ?)", root, linked);
        assertEquals(Integer.valueOf(1), f.getProjectInfoPoById(linked).getContractCount());
        assertEquals("选择的项目不存在！", f.deleteProjectInfoPo(Collections.<Integer>emptyList(), root).getString("msg"));
        assertEquals("选择的项目不存在！", f.deleteProjectInfoPo(Collections.singletonList(-1), root).getString("msg"));
        // A linked project anywhere in the list refuses the whole batch. An empty list, or a list
        // of only unknown ids, is refused as not found. An unknown id next to a free project does
        // not stop the delete.
        assertEquals("项目已关联合同，无法删除！", f.deleteProjectInfoPo(Arrays.asList(linked, free), root).getString("msg"));
        assertEquals("项目已关联合同，无法删除！", f.deleteProjectInfoPo(Arrays.asList(free, linked), root).getString("msg"));
        assertEquals("删除成功！", f.deleteProjectInfoPo(Arrays.asList(free, -1), root).getString("msg"));
        // Only linked remains under this root.
        assertEquals(Integer.valueOf(1), f.countProjectInfoPoForPage(map("orgRootId", root)));
    }
}
