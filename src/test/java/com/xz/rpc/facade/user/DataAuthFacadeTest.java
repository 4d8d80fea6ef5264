/*
 * Tests data authorities, each of which names a customer, goods and line condition set within a
 * tenant, and their grants to users. An authority is validated and checked for duplicates on save,
 * and takes its role from the saving user. Once granted, it can be neither changed nor deleted
 * until its grants are removed, so the first test follows that order: create, rename, grant,
 * refused edit and delete, revoke, then delete. Other tests cover the validation rules, grants
 * listed with their ids, the message inbox and plain code-record CRUD. Each test uses a random
 * root, so counts and duplicate checks see only its own rows.
 */
package com.xz.rpc.facade.user;

import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

import com.xz.facade.api.CodeManagerFacade;
import com.xz.facade.api.CodeSubjectFacade;
import com.xz.facade.api.DataAuthFacade;
import com.xz.facade.api.MyMessagesFacade;
import com.xz.facade.api.UserDataAuthFacade;
import com.xz.model.po.CodeManager;
import com.xz.model.po.CodeSubject;
import com.xz.model.po.DataAuthPo;
import com.xz.model.po.MyMessages;
import com.xz.model.po.UserDataAuthPo;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.DataAuthModel;
import java.util.List;
import org.junit.Test;

public class DataAuthFacadeTest extends UserTestSupport {
    /**
     * Both facades are fetched once per test instance and shared by all its calls.
     */
    private final DataAuthFacade auths = facade(DataAuthFacade.class);
    private final UserDataAuthFacade grants = facade(UserDataAuthFacade.class);

    /**
     * Customer and customer name get the same value, so a grant's condition group shows the
     * customer string itself.
     */
    private static DataAuthModel auth(Integer id, String name, String customer, String goods, String line) {
        DataAuthModel m = new DataAuthModel();
        m.setDataAuthPo(new DataAuthPo());
        m.getDataAuthPo().setId(id);
        m.getDataAuthPo().setAuthName(name);
        m.getDataAuthPo().setCustomer(customer);
        m.getDataAuthPo().setCustomerName(customer);
        m.getDataAuthPo().setGoods(goods);
        m.getDataAuthPo().setLine(line);
        return m;
    }

    /**
     * A caller identity with only id, root and role set. Role 2 acts as the logistics user and
     * role 1 as the owner in these tests.
     */
    private static UserInfo actor(int id, int root, int role) {
        UserInfo u = user(id, null, null, role, null);
        u.setOrgRootId(root);
        return u;
    }

    @Test
    public void addsGrantsAndDeletesDataAuthorities() {
        int root = rnd();
        int u1 = newUser(name(), root, 2, 3), u2 = newUser(name(), root, 2, 3);
        UserInfo me = actor(u1, root, 2);
        assertEquals("数据权限新增成功", auths.addOrUpdateDataAuth(auth(null, "auth", "C", "G", "L"), me).get("msg"));
        assertEquals(Integer.valueOf(1), auths.countDataAuthForPage(map("orgRootId", root)));
        DataAuthPo p = auths.findDataAuthForPage(map("orgRootId", root, "curPostion", 0, "pageSize", 10)).get(0);
        // The stored role 2 is copied from the user who saved the authority.
        assertEquals(Integer.valueOf(2), p.getRole());
        assertEquals("auth", auths.findDataAuthNameByIds(singletonList(p.getId())).get(0).getAuthName());
        assertEquals("数据权限更新成功", auths.addOrUpdateDataAuth(auth(p.getId(), "renamed", "C", "G", "L"), me).get("msg"));
        assertEquals("renamed", auths.getDataAuthPoById(p.getId()).getAuthName());
        // A save by a second user of the same root updates the row but leaves create_user at the
        // first user.
        auths.addOrUpdateDataAuth(auth(p.getId(), "renamed", "C", "G", "L"), actor(u2, root, 2));
        assertEquals(u1, (int) jdbc().queryForObject("SELECT create_user FROM data_auth WHERE id = ?", Integer.class, p.getId())); // the creator stays

        // Users are passed as a comma-separated list. Granting u1 again, even on its own, is
        // refused.
        assertEquals("数据授权成功", grants.addUserDataAuth(me, u1 + "," + u2, p.getId()).get("msg"));
        assertEquals("用户已授权此数据", grants.addUserDataAuth(me, String.valueOf(u1), p.getId()).get("msg"));
        // The condition group joins customer name, goods and line with commas.
        assertEquals("C,G,L", grants.getUserDataAuth(root, u1).get(0).getConditionGroup());
        assertEquals(1, grants.findUserDataAuthByUidAndUorgRootId(map("uOrgRootId", root, "uId", u2)).size());
        // Each user holds one grant, so the tenant counts two.
        assertEquals(Integer.valueOf(2), grants.countUserDataAuthForPage(map("orgRootId", root)));
        assertEquals(2, grants.findUserDataAuthForPage(map("orgRootId", root, "curPostion", 0, "pageSize", 10)).size());

        // While grants exist, both update and delete of the authority are refused.
        assertEquals("数据已授权，无法修改", auths.addOrUpdateDataAuth(auth(p.getId(), "x", "C", "G", "L"), me).get("msg"));
        assertEquals("数据已授权，无法删除", auths.deleteDataAuth(root, String.valueOf(p.getId())).get("msg"));
        // The grant ids are read straight from the table, since deleteUserDataAuth takes a
        // comma-separated list of grant ids.
        List<Integer> ids = jdbc().queryForList("SELECT id FROM user_data_auth WHERE data_auth_id = ?", Integer.class, p.getId());
        assertEquals("取消授权成功", grants.deleteUserDataAuth(ids.get(0) + "," + ids.get(1)).get("msg"));
        assertTrue(grants.getUserDataAuth(root, u1).isEmpty());
        // With no grants left, the authority can be deleted, after which its lookup returns null.
        assertEquals("数据权限删除成功", auths.deleteDataAuth(root, String.valueOf(p.getId())).get("msg"));
        assertNull(auths.getDataAuthPoById(p.getId()));
    }

    @Test
    public void listedGrantsCarryTheirIds() {
        int root = rnd(), u1 = rnd(), u2 = u1 + 1;
        // Two grants are inserted directly, without an authority. They are still listed under the
        // tenant with their own ids, and deleting one leaves the other user's grant.
        jdbc().update("INSERT INTO user_data_auth (org_root_id, user_info_id) VALUES (?, ?), (?, ?)", root, u1, root, u2);
        UserDataAuthPo g = grants.findUserDataAuthForPage(map("orgRootId", root, "userInfoId", u1)).get(0);
        assertEquals("取消授权成功", grants.deleteUserDataAuth(String.valueOf(g.getId())).get("msg"));
        assertTrue(grants.getUserDataAuth(root, u1).isEmpty());
        assertEquals(1, grants.getUserDataAuth(root, u2).size());
    }

    @Test
    public void dataAuthRules() {
        int root = rnd();
        UserInfo logistics = actor(1, root, 2), owner = actor(1, root, 1);
        // Checks run in order: a null model, a name of a single space, a missing customer, then a
        // missing line. Each message reports the first check that fails.
        assertEquals("数据权限填写信息不能为 空", auths.addOrUpdateDataAuth(null, logistics).get("msg"));
        assertEquals("权限名称不能为空", auths.addOrUpdateDataAuth(auth(null, " ", "C", "G", "L"), logistics).get("msg"));
        assertEquals("客户不能为空", auths.addOrUpdateDataAuth(auth(null, "a", null, "G", "L"), logistics).get("msg"));
        assertEquals("线路不能为空", auths.addOrUpdateDataAuth(auth(null, "a", "C", "G", null), logistics).get("msg"));
        // an owner needs no customer, and its duplicate check ignores the customer
        assertEquals(Boolean.TRUE, auths.addOrUpdateDataAuth(auth(null, "a", null, "G", "L"), owner).get("success"));
        // For an owner, "b" with customer C matches the earlier "a" with no customer, because the
        // owner's duplicate check leaves customer out.
        assertEquals("授权数据已存在", auths.addOrUpdateDataAuth(auth(null, "b", "C", "G", "L"), owner).get("msg"));
        DataAuthPo first = auths.findDataAuthForPage(map("orgRootId", root)).get(0);
        int u = newUser(name(), root, 1, 3);
        grants.addUserDataAuth(owner, String.valueOf(u), first.getId());
        assertEquals("G,L", grants.getUserDataAuth(root, u).get(0).getConditionGroup()); // no customer name
        int stranger = newUser(name(), rnd(), 1, 3); // filed under another root: the grant is kept under the granter's
        grants.addUserDataAuth(owner, String.valueOf(stranger), first.getId());
        assertEquals("用户已授权此数据", grants.addUserDataAuth(owner, String.valueOf(stranger), first.getId()).get("msg"));
        auths.addOrUpdateDataAuth(auth(null, "c", null, "G2", "L"), owner);
        // Changing first to G2, L would duplicate "c", so the update is refused, with a message
        // different from the one given on create.
        assertEquals("数据权限已存在", auths.addOrUpdateDataAuth(auth(first.getId(), "a", null, "G2", "L"), owner).get("msg"));
    }

    @Test
    public void sendsListsAndHandlesMessages() {
        MyMessagesFacade messages = facade(MyMessagesFacade.class);
        MyMessages m = new MyMessages();
        m.setReceivePerson(rnd());
        m.setOwnedModuleBusinessId(String.valueOf(rnd()));
        m.setMessageSign(2);
        // The business id and sign 2 are what updateMessageForStatus later matches on.
        messages.insertMessage(m);
        MyMessages filter = new MyMessages();
        filter.setReceivePerson(m.getReceivePerson());
        // A newly inserted message starts at status 0.
        assertEquals(Integer.valueOf(0), messages.selectAllMessage(filter).get(0).getMessageStatus());
        assertEquals(1, messages.selectAllMessageTotal(filter));
        m.setHandlePerson(5);
        messages.updateMessageForStatus(m); // found by business id and sign
        MyMessages after = messages.selectAllMessage(filter).get(0);
        // The status update sets status 1, the handle person passed in and a handle time.
        assertEquals(Integer.valueOf(1), after.getMessageStatus());
        assertEquals(Integer.valueOf(5), after.getHandlePerson());
        assertNotNull(after.getHandleTime());
    }

    @Test
    public void keepsCodeRecords() {
        CodeManagerFacade managers = facade(CodeManagerFacade.class);
        CodeManager cm = new CodeManager();
        // A random id keeps the primary-key operations confined to this test's row.
        cm.setId(rnd());
        assertEquals(Integer.valueOf(1), managers.insert(cm));
        assertEquals(1, managers.searchManagerCount(cm));
        assertEquals(cm.getId(), managers.selectByPrimaryKey(cm).get(0).getId());
        assertEquals(Integer.valueOf(1), managers.updateByPrimaryKey(cm));
        assertEquals(Integer.valueOf(1), managers.updateByPrimaryKeySelective(cm));
        assertEquals(Integer.valueOf(1), managers.deleteByPrimaryKey(cm.getId()));
        assertEquals(0, managers.searchManagerCount(cm));
        // insertSelective also accepts a record with no fields set.
        assertEquals(Integer.valueOf(1), managers.insertSelective(new CodeManager()));

        CodeSubjectFacade subjects = facade(CodeSubjectFacade.class);
        CodeSubject cs = new CodeSubject();
        // The subject reuses the manager's random id for its own key.
        cs.setId(cm.getId());
        assertEquals(1, subjects.insertSelective(cs));
        assertEquals(1, subjects.updateByPrimaryKeySelective(cs));
        assertEquals(1, subjects.updateByPrimaryKey(cs));
        assertEquals(1, subjects.deleteByPrimaryKey(cs.getId()));
        // After deletion, the lookup by key returns an empty list rather than null.
        assertTrue(subjects.selectByPrimaryKey(cs).isEmpty());
        assertEquals(1, subjects.insert(new CodeSubject()));
    }
}
