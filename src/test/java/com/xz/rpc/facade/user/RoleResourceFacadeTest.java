/*
 * Drives the role and resource facades. Roles form a tree whose parentIds path lists every
 * ancestor, and resources form a tree linked to roles through role_resource. Fixtures go straight
 * into role_info, resource_info, user_role and role_resource with large random ids, and results
 * are read back through the same facades. The first two tests cover role creation, editing,
 * resource links, deletion and validation. The last two cover how new resources spread to roles
 * and how a role's tree and menus are cut down to what its parent role holds.
 */
package com.xz.rpc.facade.user;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.ResourceInfoFacade;
import com.xz.facade.api.RoleInfoFacade;
import com.xz.model.po.ResourceInfo;
import com.xz.model.po.RoleInfo;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

public class RoleResourceFacadeTest extends UserTestSupport {
    private final RoleInfoFacade roles = facade(RoleInfoFacade.class);
    private final ResourceInfoFacade resources = facade(ResourceInfoFacade.class);

    private static RoleInfo role(Integer id, String name, String description) {
        RoleInfo r = new RoleInfo();
        r.setId(id);
        r.setRole(name);
        r.setDescription(description);
        return r;
    }

    private static ResourceInfo res(Integer id, Integer parentId, String name, String permission, String type) {
        ResourceInfo r = new ResourceInfo();
        r.setId(id);
        r.setParentId(parentId);
        r.setName(name);
        r.setPermission(permission);
        r.setType(type);
        return r;
    }

    /**
     * Keeps the list order, so asList comparisons also check the order the facade returns.
     */
    private static List<Integer> ids(List<ResourceInfo> list) {
        return list.stream().map(ResourceInfo::getId).collect(Collectors.toList());
    }

    private static void newResource(int id, String permission) {
        // Each such resource is a menu named 'top' under parent 1, with path '0/1/'.
        jdbc().update("INSERT INTO resource_info (id, name, parent_id, parent_ids, permission, type) VALUES (?, 'top', 1, '0/1/', ?, 'menu')", id, permission);
    }

    @Test
    public void createsUpdatesLinksAndDeletesRoles() {
        // res1 and res2 have no resource_info rows; only their ids are stored as role links.
        int parent = rnd(), res1 = rnd(), res2 = res1 + 1;
        // Parent role under role 7, with path 0/1/7/ and type 3, so the child created below can
        // inherit both.
        newRole(parent, "p" + parent, 7, "0/1/7/", 3);
        String name = "r" + rnd();
        assertEquals("添加成功!", roles.createRole(parent, role(null, name, "desc")).get("msg"));
        // The lookup from the parent is expected to list the parent first and its new child
        // second, so index 1 is the created role.
        RoleInfo mine = roles.findMyRoles(roles.findOne(parent)).get(1);
        assertEquals(name, mine.getRole());
        // A child's path is its parent's path plus the parent id and a slash.
        assertEquals("0/1/7/" + parent + "/", mine.getParentIds());
        assertEquals(Integer.valueOf(3), mine.getRoleType()); // the parent's type
        RoleInfo admin = role(null, null, null);
        admin.setParentId(1); // a role right below the top one sees every role
        assertTrue(roles.findMyRoles(admin).size() >= 2);

        assertEquals("修改成功!", roles.updateRole(role(mine.getId(), name + "x", "desc2")).get("msg"));
        assertEquals("desc2", roles.findOne(mine.getId()).getDescription());
        // The ids come back in the order they were given.
        roles.addRoleResource(mine.getId(), new Integer[] {res1, res2});
        assertEquals(asList(res1, res2), roles.findResourceIds(mine.getId()));
        roles.addRoleResource(mine.getId(), new Integer[] {res2}); // replaces the links
        assertEquals(asList(res2), roles.findResourceIds(mine.getId()));

        // A user linked to the role makes hasUser true. Deleting the role still succeeds and
        // removes both its user links and its resource links.
        link("user_role", "user_id", newUser(name(), rnd(), 1, 3), "role_id", mine.getId());
        assertEquals(Boolean.TRUE, roles.isExistUserRole(mine.getId()).get("hasUser"));
        assertEquals("删除成功!", roles.deleteRole(mine.getId()).get("msg"));
        assertNull(roles.findOne(mine.getId()));
        assertEquals(Boolean.FALSE, roles.isExistUserRole(mine.getId()).get("hasUser"));
        assertTrue(roles.findResourceIds(mine.getId()).isEmpty());
    }

    @Test
    public void roleRules() {
        int id = rnd();
        newRole(id, "r" + id, 1, "0/1/", 5);
        assertEquals("角色名称不能为空!", roles.createRole(1, role(null, "", "d")).get("msg"));
        // Seventeen characters exceed the length limit named in the message.
        assertEquals("角色名称不能超过8个汉字!", roles.createRole(1, role(null, "12345678901234567", "d")).get("msg"));
        assertEquals("角色描述不能为空!", roles.updateRole(role(1, "n", null)).get("msg"));
        // The name belongs to another role id, so the update is refused as a duplicate.
        assertEquals("角色名称重复!", roles.updateRole(role(id + 1, "r" + id, "d")).get("msg"));
        // Without an id, the update fails with success false and no message at all.
        JSONObject noId = roles.updateRole(role(null, "n" + rnd(), "d"));
        assertEquals(Boolean.FALSE, noId.get("success"));
        assertNull(noId.get("msg"));
    }

    @Test
    public void managesResourcesAndMenus() {
        int top = rnd(), role = rnd(), parentRole = rnd();
        String user = name(), p = "t" + top;
        // top's permission is the wildcard form of the prefix p, and the new resources below use p
        // with :view and :edit.
        newResource(top, p + ":*");
        // parentRole sits under role 1 and role sits under parentRole. Only role has a user, and
        // only parentRole holds top.
        newRole(parentRole, "p" + parentRole, 1, "0/1/", 5);
        newRole(role, "c" + role, parentRole, "0/1/" + parentRole + "/", 5);
        link("user_role", "user_id", newUser(user, rnd(), 1, 3), "role_id", role);
        link("role_resource", "role_id", parentRole, "resource_id", top);

        int child = resources.createResource(user, res(null, top, "child", p + ":view", "menu")).getInteger("resourceId");
        int leaf = resources.createResource(user, res(null, child, "leaf", p + ":edit", "button")).getInteger("resourceId");
        // Permission strings must be unique, so reusing p:view is refused even under a new name.
        assertEquals("权限标识已经存在!", resources.createResource(user, res(null, top, "dup", p + ":view", "menu")).get("msg"));
        assertEquals("资源名称不能为空!", resources.updateResource(res(leaf, child, "", "p", "button")).get("msg"));
        // a new resource goes to the creator's role and to the roles that hold its parent
        assertEquals(asList(top, child, leaf), ids(resources.findResource(parentRole)));
        // role gets child and leaf as the role of the user who created them.
        assertEquals(asList(child, leaf), ids(resources.findResource(role)));
        assertEquals(asList(child, leaf), ids(resources.findResourceById(top)));
        // The ancestors of leaf, nearest first: child, then top.
        assertEquals(asList(child, top), resources.findViewIds(leaf));
        assertEquals("top", resources.findParentName(top).get("pname"));
        assertEquals(Boolean.TRUE, resources.isExistRoleResource(leaf).get("hasRole"));
        // Compared as sets because the tree order is not asserted.
        assertEquals(new HashSet<>(asList(child, leaf)), new HashSet<>(ids(resources.findTreeResource(role))));
        // top shows up in the menus even though role is linked only to child and leaf.
        assertTrue(ids(resources.findMenus(role)).containsAll(asList(top, child)));

        assertEquals("编辑成功!", resources.updateResource(res(child, top, "child2", p + ":view", "menu")).get("msg"));
        assertEquals("child2", resources.findResourceById(top).get(0).getName());
        // Deleting child also removes leaf and their role links, which leaves parentRole with top
        // alone.
        assertEquals("删除成功!", resources.deleteResource(child).get("msg"));
        assertTrue(resources.findResourceById(top).isEmpty()); // child and its leaf are gone
        assertEquals(asList(top), ids(resources.findResource(parentRole)));
        // The resource with id 122 is refused with its own message.
        assertEquals("资源管理不可删除!", resources.deleteResource(122).get("msg"));

        // a folder without a permission string beside a menu that has one: the menus still load
        int folder = rnd();
        // permission is left out of the insert, so the folder row has none.
        jdbc().update("INSERT INTO resource_info (id, name, parent_id, parent_ids, type) VALUES (?, 'folder', ?, '0/1/', 'menu')", folder, top);
        // Both roles hold the folder; the last test shows that without the parent's link, the
        // child's link would be dropped.
        link("role_resource", "role_id", parentRole, "resource_id", folder);
        link("role_resource", "role_id", role, "resource_id", folder);
        assertTrue(ids(resources.findMenus(role)).contains(folder));
    }

    @Test
    public void treeAndMenusDropWhatTheParentRoleLacks() {
        // parentRole holds only top, while role holds both top and other.
        int top = rnd(), other = top + 1, role = rnd(), parentRole = rnd();
        newResource(top, "a" + top);
        newResource(other, "b" + other);
        newRole(parentRole, "p" + parentRole, 1, "0/1/", 5);
        newRole(role, "c" + role, parentRole, "0/1/" + parentRole + "/", 5);
        link("role_resource", "role_id", parentRole, "resource_id", top);
        link("role_resource", "role_id", role, "resource_id", top);
        link("role_resource", "role_id", role, "resource_id", other);
        // other is left out of the tree because parentRole lacks it, and the same call deletes
        // role's link to other.
        assertEquals(asList(top), ids(resources.findTreeResource(role)));
        assertEquals(asList(top), roles.findResourceIds(role)); // the link to other is deleted
        // The menus drop other as well.
        List<Integer> menus = ids(resources.findMenus(role));
        assertTrue(menus.contains(top));
        assertFalse(menus.contains(other));
    }
}
