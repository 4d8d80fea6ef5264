/*
 * Tests enterprise staff accounts. addOrUpdateEnterpriseUser creates a user together with its
 * enterprise user row, or updates both when given a user id; the list, count and lookup methods of
 * both facades then find the user by tenant. Validation messages are checked one field at a time.
 * Status changes and password resets are checked against the stored user and enterprise rows. Each
 * test creates its own organization, so tenant-wide counts of 1 hold.
 */
package com.xz.rpc.facade.user;

import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

import com.xz.facade.api.EnterpriseUserInfoFacade;
import com.xz.facade.api.UserInfoFacade;
import com.xz.model.po.EnterpriseUserInfo;
import com.xz.model.po.UserInfo;
import com.xz.model.vo.UserModel;
import org.junit.Test;

public class EnterpriseUserFacadeTest extends UserTestSupport {
    private final UserInfoFacade users = facade(UserInfoFacade.class);

    /**
     * Builds a save request whose id card is fixed, so only the fields passed in vary between
     * calls.
     */
    private static UserModel model(Integer id, String userName, String phone, Integer orgInfoId, String realName) {
        UserModel m = new UserModel();
        m.setUserInfo(user(id, userName, phone, null, orgInfoId));
        m.setEnterpriseUserInfo(new EnterpriseUserInfo());
        m.getEnterpriseUserInfo().setRealName(realName);
        m.getEnterpriseUserInfo().setIdCard("110101199001011234");
        return m;
    }

    @Test
    public void addsUpdatesListsAndFindsEnterpriseUsers() {
        int root = newOrg();
        String name = name();
        // The fresh organization holds only this user, which makes get(0) and the counts of 1
        // exact.
        assertEquals(Boolean.TRUE, users.addOrUpdateEnterpriseUser(root, 7, 1, model(null, name, phone(), root, "张三")).get("success"));
        UserInfo u = users.findUserInfoForPage(map("orgRootId", root, "curPostion", 0, "pageSize", 10)).get(0);
        assertEquals(name, u.getUserName());
        // Saved enterprise users get enterprise user type 3.
        assertEquals(Integer.valueOf(3), u.getEnterpriseUserType());
        assertEquals(Integer.valueOf(1), users.countUserInfoForPage(map("orgRootId", root)));
        assertEquals(Integer.valueOf(4), users.getUserInfoById(u.getId()).getRoleId()); // userRole 1 gets role 4
        // The lookup by id also requires the root, so a different root finds nothing.
        assertNull(users.getUserInfoByIdAndRootId(map("userInfoId", u.getId(), "orgRootId", root + 1)));
        assertEquals(1, users.findUserInfoMationByOrgRootId(map("orgRootId", root)).size());
        assertEquals(Integer.valueOf(1), users.getUserMationAllCount(map("orgRootId", root)));
        assertEquals(name, users.findUserNameByIds(singletonList(u.getId())).get(0).getUserName());

        String phone = phone();
        // Passing the user's id updates instead of creating. The phone changes on the user row and
        // the real name on the enterprise row.
        assertEquals(Boolean.TRUE, users.addOrUpdateEnterpriseUser(root, 8, 1, model(u.getId(), name, phone, root, "李四")).get("success"));
        assertEquals(phone, users.getUserInfoByIdAndRootId(map("userInfoId", u.getId(), "orgRootId", root)).getMobilePhone());

        EnterpriseUserInfoFacade eus = facade(EnterpriseUserInfoFacade.class);
        EnterpriseUserInfo e = eus.getEnterpriseUserInfoByUserInfoId(u.getId());
        assertEquals("李四", e.getRealName());
        EnterpriseUserInfo probe = new EnterpriseUserInfo();
        probe.setOrgRootId(root);
        // A probe with only the root set matches the single enterprise row of this organization.
        assertEquals(e.getId(), eus.getEnterpriseUserByPo(probe).getId());
        assertEquals(1, eus.getEnterpriseUserInfoByUserInfoIds(singletonList(u.getId())).size());
        assertEquals(1, eus.getEnterpriseUserInfoByOrgRootId(map("orgRootId", root)).size());
        assertEquals(Integer.valueOf(1), eus.getEnterpriseUserInfoCountByOrgRootId(map("orgRootId", root)));
    }

    @Test
    public void enterpriseUserRequiredFields() {
        int root = newOrg();
        String taken = name();
        newUser(taken, root, 1, 3);
        // The checks cover, in turn: a null model, a missing organization, an empty real name, an
        // unknown root, and a user name already taken in the root.
        assertEquals("普通员工写信息不能为空", users.addOrUpdateEnterpriseUser(root, 7, 1, null).get("msg"));
        assertEquals("所属机构必须选择", users.addOrUpdateEnterpriseUser(root, 7, 1, model(null, name(), phone(), null, "a")).get("msg"));
        assertEquals("员工姓名不能为空", users.addOrUpdateEnterpriseUser(root, 7, 1, model(null, name(), phone(), root, "")).get("msg"));
        // root + 1 is expected to name no organization, while the model's organization stays
        // valid, so only the root check fails.
        assertEquals("所属组织不存在", users.addOrUpdateEnterpriseUser(root + 1, 7, 1, model(null, name(), phone(), root, "a")).get("msg"));
        assertEquals("用户名重复", users.addOrUpdateEnterpriseUser(root, 7, 1, model(null, taken, phone(), root, "a")).get("msg"));
    }

    @Test
    public void operatesStatusAndResetsPassword() {
        int root = newOrg();
        int id = newUser(name(), root, 1, 3);
        // The enterprise row is inserted by hand with account state 0, so the status change has a
        // row to update.
        jdbc().update("INSERT INTO enterprise_user_info (user_info_id, org_root_id, account_state) VALUES (?, ?, 0)", id, root);
        // Operation 2 sets is_available to 0 on the user row and account_state to 1 on the
        // enterprise row.
        assertEquals("操作成功", users.operateUserStatus(root, 7, singletonList(id), 2).get("msg"));
        assertEquals(Integer.valueOf(0), users.getUserInfoById(id).getIsAvailable());
        assertEquals(Integer.valueOf(1), facade(EnterpriseUserInfoFacade.class).getEnterpriseUserInfoByUserInfoId(id).getAccountState());

        assertEquals("密码重置成功", users.resetPassword(root, 7, singletonList(id), "pw123").get("msg"));
        UserInfo u = users.getUserInfoById(id);
        String stored = u.getPassword();
        u.setPassword("pw123");
        assertEquals(stored, users.decrypted(u)); // the new password hashed with the stored salt

        // Operation types null and 4 are rejected, and a root other than the user's is refused. A
        // user made with 1 as newUser's last argument cannot have its password reset.
        assertEquals("操作类型不能为空", users.operateUserStatus(root, 7, singletonList(id), null).get("msg"));
        assertEquals("操作类型不存在", users.operateUserStatus(root, 7, singletonList(id), 4).get("msg"));
        assertEquals("非法操作", users.operateUserStatus(root + 1, 7, singletonList(id), 1).get("msg"));
        assertEquals("不能操作企管人员", users.resetPassword(root, 7, singletonList(newUser(name(), root, 1, 1)), "x").get("msg"));
        // Operation 3 cancels the account. After that, operation 1 is refused with the
        // cancelled-user message.
        users.operateUserStatus(root, 7, singletonList(id), 3);
        assertEquals("所选用户已注销！", users.operateUserStatus(root, 7, singletonList(id), 1).get("msg"));
    }
}
