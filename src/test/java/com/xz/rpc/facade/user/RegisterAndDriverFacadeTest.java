/*
 * Registers users through the user facade, then checks the rows it is expected to write, through
 * facade lookups and through direct SQL reads with row. The first test registers one user for each
 * userRole value 1, 3 and 4 and checks the roleId and side-table rows each one gets. The second
 * test feeds empty, malformed or taken values to the same call and checks each rejection message.
 * The last two tests add company drivers and temporary drivers to an organization made by newOrg,
 * then edit, disable or reject them. Names and phones come from UserTestSupport, so reruns against
 * the same database do not collide.
 */
package com.xz.rpc.facade.user;

import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

import com.xz.facade.api.UserInfoFacade;
import com.xz.model.po.UserInfo;
import java.util.Map;
import org.junit.Test;

public class RegisterAndDriverFacadeTest extends UserTestSupport {
    private final UserInfoFacade users = facade(UserInfoFacade.class);

    /**
     * Reads one row as a column-to-value map, for columns that UserInfo does not carry.
     * assertEquals on Object compares boxed values, which is why the COUNT(*) check below uses 1L
     * and not 1.
     */
    private static Map<String, Object> row(String sql, Object arg) {
        return jdbc().queryForMap(sql, arg);
    }

    @Test
    public void registersOwnersLogisticsAndDrivers() {
        String owner = name(), person = name(), driver = name();
        // userRole 1 registers an enterprise owner, which the test expects to get roleId 4,
        // enterprise type 1 and a fresh organization rooted at itself.
        assertEquals("用户注册成功!", users.addUserRole(user(null, owner, phone(), 1, null)).get("msg"));
        UserInfo o = users.findUserByUsername(owner);
        assertEquals(Integer.valueOf(4), o.getRoleId());
        assertEquals(Integer.valueOf(1), o.getEnterpriseUserType());
        assertEquals(java.util.Collections.singleton("企业货主"), users.findRoles(owner)); // a shipped role
        // The new user is recorded as its own creator, and its organization row below is expected
        // to say the same.
        assertEquals(o.getId(), o.getCreateUser());
        // The organization id is the user's orgRootId, and its root_org_info_id points back to
        // that same id, so the organization is its own root.
        Map<String, Object> org = row("SELECT * FROM org_info WHERE id = ?", o.getOrgRootId());
        assertEquals(o.getOrgRootId(), org.get("root_org_info_id"));
        assertEquals(o.getId(), org.get("create_user"));
        // Exactly one detail row at org_version 0 must exist for the new organization.
        assertEquals(1L, row("SELECT COUNT(*) n FROM org_detail_info WHERE org_info_id = ? AND org_version = 0", o.getOrgRootId()).get("n"));
        assertEquals(o.getOrgRootId(), row("SELECT * FROM enterprise_user_info WHERE user_info_id = ?", o.getId()).get("org_root_id"));

        // userRole 3 registers an individual owner, expected to get roleId 5 and a linked
        // individual_owner row.
        assertEquals("用户注册成功!", users.addUserRole(user(null, person, phone(), 3, null)).get("msg"));
        UserInfo p = users.findUserByUsername(person);
        assertEquals(Integer.valueOf(5), p.getRoleId());
        assertEquals(p.getId(), row("SELECT * FROM individual_owner WHERE user_info_id = ?", p.getId()).get("create_user"));

        // userRole 4 registers a driver, which is looked up through findDriverByUsername.
        // driver_type 3 marks this self-registered kind, next to 1 for company drivers and 2 for
        // temporary drivers in the tests below.
        assertEquals("用户注册成功!", users.addUserRole(user(null, driver, phone(), 4, null)).get("msg"));
        UserInfo d = users.findDriverByUsername(driver);
        assertEquals(Integer.valueOf(6), d.getRoleId());
        assertEquals(3, row("SELECT * FROM driver_info WHERE user_info_id = ?", d.getId()).get("driver_type"));
    }

    @Test
    public void registrationRules() {
        String taken = name();
        // The name and phone are taken by inserting a user straight into the table, so the
        // duplicate checks below depend only on stored rows.
        int id = newUser(taken, rnd(), 3, null);
        String takenPhone = users.getUserInfoById(id).getMobilePhone();
        // Each call after this one pairs the single bad value with a fresh name or phone, so only
        // the rule under test can trip.
        assertEquals("用户名不能为空!", users.addUserRole(user(null, "", phone(), 3, null)).get("msg"));
        assertEquals("用户名已经存在!", users.addUserRole(user(null, taken, phone(), 3, null)).get("msg"));
        // rnd() yields only digits, so this name is all digits and must be refused.
        assertEquals("用户名只能由英文或数字和英文混合组成!", users.addUserRole(user(null, "1234" + rnd(), phone(), 3, null)).get("msg"));
        // Four digits cannot pass the phone check, while phone() yields eleven.
        assertEquals("请输入正确的手机号码!", users.addUserRole(user(null, name(), "2345", 3, null)).get("msg"));
        assertEquals("该手机号已经被注册，请重新输入!", users.addUserRole(user(null, name(), takenPhone, 3, null)).get("msg"));
    }

    @Test
    public void addsUpdatesAndDisablesCompanyDrivers() {
        int root = newOrg();
        String name = name();
        // The first argument is the organization root and the model carries no id, so the call
        // adds a driver. The same call with an id edits that driver.
        assertEquals(Boolean.TRUE, users.addOrUpdateDriverInfo(root, 7, 2, model(user(null, name, phone(), null, root))).get("success"));
        UserInfo u = users.findDriverByUsername(name);
        assertEquals(Integer.valueOf(2), u.getEnterpriseUserType());
        assertEquals(Integer.valueOf(3), u.getRoleId()); // userRole 2 gets role 3
        Map<String, Object> d = row("SELECT * FROM driver_info WHERE user_info_id = ?", u.getId());
        // Company drivers get driver_type 1 and are filed under the organization root that is
        // passed in.
        assertEquals(1, d.get("driver_type"));
        assertEquals(root, d.get("root_org_info_id"));

        String phone = phone();
        // Passing the user's id turns the call into an edit, and the new phone must reach both
        // driver_info and user_info.
        assertEquals(Boolean.TRUE, users.addOrUpdateDriverInfo(root, 8, 2, model(user(u.getId(), name, phone, null, root))).get("success"));
        assertEquals(phone, row("SELECT * FROM driver_info WHERE user_info_id = ?", u.getId()).get("mobile_phone"));
        assertEquals(phone, users.getUserInfoById(u.getId()).getMobilePhone());
        // an edit that keeps the driver's own number is no clash with itself
        assertEquals(Boolean.TRUE, users.addOrUpdateDriverInfo(root, 8, 2, model(user(u.getId(), name, phone, null, root))).get("success"));
        // Status 2 is expected to mark the driver row unavailable, with is_available 0.
        users.operateUserStatus(root, 7, singletonList(u.getId()), 2);
        assertEquals(0, row("SELECT * FROM driver_info WHERE user_info_id = ?", u.getId()).get("is_available"));

        assertEquals("司机填写信息不能为空", users.addOrUpdateDriverInfo(root, 7, 2, null).get("msg"));
        // The phone now belongs to the edited driver, so a new driver with it is refused.
        assertEquals("该手机号已经被注册,请重新输入!", users.addOrUpdateDriverInfo(root, 7, 2, model(user(null, name(), phone, null, root))).get("msg"));
        assertEquals("所属机构必须选择", users.addOrUpdateDriverInfo(root, 7, 2, model(user(null, name(), phone(), null, null))).get("msg"));
        // The reused name with a fresh phone passes the phone check and trips the name check.
        assertEquals("用户名重复", users.addOrUpdateDriverInfo(root, 7, 2, model(user(null, name, phone(), null, root))).get("msg"));
    }

    @Test
    public void addsTemporaryDrivers() {
        int root = newOrg();
        String name = name();
        // addTDriverInfo takes 7 first and the organization root second, the reverse of
        // addOrUpdateDriverInfo.
        assertEquals("添加企业临时司机信息成功!", users.addTDriverInfo(7, root, 2, model(user(null, name, phone(), null, root))).get("msg"));
        UserInfo u = users.findDriverByUsername(name);
        assertEquals(Integer.valueOf(root), u.getOrgRootId());
        Map<String, Object> d = row("SELECT * FROM driver_info WHERE user_info_id = ?", u.getId());
        assertEquals(2, d.get("driver_type"));
        assertEquals(root, d.get("root_org_info_id"));
        // a 17x number is valid; a driver of a sub-organization is filed under the root
        int sub = rnd();
        // A level-2 organization whose root and parent are both root, so a driver placed in it
        // must be filed under root.
        jdbc().update("INSERT INTO org_info (id, root_org_info_id, parent_org_info_id, org_level, is_available) VALUES (?, ?, ?, 2, 1)", sub, root, root);
        String other = name();
        // "170" plus the last eight digits of phone() keeps eleven digits with a 17x prefix.
        assertEquals(Boolean.TRUE, users.addTDriverInfo(7, root, 2, model(user(null, other, "170" + phone().substring(3), null, sub))).get("success"));
        assertEquals(root, row("SELECT * FROM driver_info WHERE user_info_id = ?", users.findDriverByUsername(other).getId()).get("root_org_info_id"));

        // This 17x number has only ten digits and is refused.
        assertEquals("请输入正确的手机号码!", users.addTDriverInfo(7, root, 2, model(user(null, name(), "1701234567", null, root))).get("msg"));
        assertEquals("所选组织机构不能为空!", users.addTDriverInfo(7, root, 2, model(user(null, name(), phone(), null, null))).get("msg"));
        // root + 1 is passed as the organization root while the driver names root, and the call is
        // expected to fail with the missing-organization message.
        assertEquals("所属组织不存在!", users.addTDriverInfo(7, root + 1, 2, model(user(null, name(), phone(), null, root))).get("msg"));
        // Reusing the first temporary driver's name gives the taken-account message.
        assertEquals("该登录账号已被注册,请重新输入!", users.addTDriverInfo(7, root, 2, model(user(null, name, phone(), null, root))).get("msg"));
    }
}
