/*
 * Covers what login and account upkeep read from UserInfoFacade: user lookups by name, phone and
 * kind, and roles and permissions resolved through user_role and role_resource. It also covers
 * password hashing, role reassignment, platform user upkeep and SMS codes. Roles, resources and
 * users are built with random ids, and each lookup must reach those rows through the link tables.
 * Password checks rely on decrypted hashing the given password with the user's salt, which the
 * first test compares against Shiro's SimpleHash with md5 and two iterations.
 */
package com.xz.rpc.facade.user;

import static java.util.Collections.singleton;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.xz.facade.api.UserInfoFacade;
import com.xz.model.po.UserInfo;
import java.util.List;
import org.apache.shiro.crypto.hash.SimpleHash;
import org.apache.shiro.util.ByteSource;
import org.junit.Test;

public class LoginFacadeTest extends UserTestSupport {
    private final UserInfoFacade users = facade(UserInfoFacade.class);

    @Test
    public void findsWhatALoginNeeds() {
        int root = rnd(), role = rnd(), res = rnd();
        String name = name(), other = name();
        // id, made with 2 and 1, is found as the logistics user. otherId, made with 1 and 3, is
        // found as the owner, and only it gets a driver_info row, so only it is found as a driver.
        int id = newUser(name, root, 2, 1), otherId = newUser(other, root, 1, 3);
        newRole(role, "r" + role, 1, "0/1/", 1);
        link("user_role", "user_id", id, "role_id", role);
        // This resource's permission string is what findPermissions returns for users holding the
        // linked role.
        jdbc().update("INSERT INTO resource_info (id, name, parent_id, parent_ids, permission) VALUES (?, 'n', 1, '0/1/', ?)", res, "p" + res + ":view");
        link("role_resource", "role_id", role, "resource_id", res);
        jdbc().update("INSERT INTO driver_info (user_info_id, driver_type) VALUES (?, 3)", otherId);

        UserInfo u = users.findUserByUsername(name);
        assertEquals(Integer.valueOf(role), u.getRoleId());
        assertEquals(Integer.valueOf(1), u.getRoleType());
        assertEquals(Integer.valueOf(id), users.findLogisticsByUsername(name).getId());
        assertNull(users.findOwnerByUsername(name));
        assertEquals(Integer.valueOf(otherId), users.findOwnerByUsername(other).getId());
        assertNull(users.findDriverByUsername(name));
        assertEquals(Integer.valueOf(otherId), users.findDriverByUsername(other).getId());
        assertEquals(name, users.findUserByMobilePhone(u.getMobilePhone()).get(0).getUserName());
        assertEquals(Integer.valueOf(id), users.getUserInfoByLoginInfo(map("userName", name)).getId());
        assertEquals(singletonList(role), users.findRoleIdsByUsername(name));
        assertEquals(singleton("r" + role), users.findRoles(name));
        assertEquals(singleton("p" + res + ":view"), users.findPermissions(name));
        // other has no role link, so its permission set is empty.
        assertTrue(users.findPermissions(other).isEmpty());
        List<UserInfo> mine = users.findMyUser(u); // role type 1: the other users of the same root
        assertEquals(1, mine.size());
        assertEquals(Integer.valueOf(otherId), mine.get(0).getId());

        UserInfo plain = user(null, null, null, null, null);
        plain.setSalt("abc");
        // decrypted hashes the password left by user() ("pw", as the final assertion shows) with
        // the salt in two md5 rounds, and returns it as hex.
        assertEquals(new SimpleHash("md5", "pw", ByteSource.Util.bytes("abc"), 2).toHex(), users.decrypted(plain));
        users.encryptPassword(plain); // void: the caller's copy stays as it was
        assertEquals("pw", plain.getPassword());
    }

    @Test
    public void assignsARoleOfTheSameType() {
        int r1 = rnd(), r2 = rnd(), r3 = rnd();
        // r1 and r2 share type 2, r3 has type 3, and the user starts with r1.
        newRole(r1, "a" + r1, 1, "0/1/", 2);
        newRole(r2, "b" + r2, 1, "0/1/", 2);
        newRole(r3, "c" + r3, 1, "0/1/", 3);
        int id = newUser(name(), rnd(), 1, 3);
        link("user_role", "user_id", id, "role_id", r1);
        // Assigning r3 as type 3 is refused. Assigning r2 as type 2 replaces r1 as the user's
        // role.
        assertEquals("请分配相同类型角色!", users.addUserRole(id, r3, 3).get("msg"));
        assertEquals("分配成功!", users.addUserRole(id, r2, 2).get("msg"));
        assertEquals(Integer.valueOf(r2), users.getUserInfoById(id).getRoleId());
    }

    @Test
    public void managesPlatformUsers() {
        // platform users hold role 2, a role of type 5 that the schema ships
        String name = name();
        assertEquals(Boolean.TRUE, users.addOrUpdatePuser(9, 5, model(user(null, name, phone(), null, null))).get("success"));
        assertEquals(Integer.valueOf(1), users.countPuserForPage(map("userName", name)));
        UserInfo p = users.findPuserForPage(map("userName", name, "curPostion", 0, "pageSize", 5)).get(0);
        assertEquals(Integer.valueOf(2), p.getRoleId());
        assertEquals(Integer.valueOf(5), p.getUserRole());
        // A user made by newUser without a root is not a platform user, so the lookup returns
        // null.
        assertNull(users.getPuserById(map("userInfoId", newUser(name(), null, 1, 3))));

        String phone = phone();
        // Passing the id updates the phone. A new user that then reuses that phone, or the
        // existing name, is refused.
        assertEquals(Boolean.TRUE, users.addOrUpdatePuser(9, 5, model(user(p.getId(), name, phone, null, null))).get("success"));
        assertEquals(phone, users.getPuserById(map("userInfoId", p.getId())).getMobilePhone());
        assertEquals("该手机号已经被注册，请重新输入!", users.addOrUpdatePuser(9, 5, model(user(null, name(), phone, null, null))).get("msg"));
        assertEquals("用户名重复", users.addOrUpdatePuser(9, 5, model(user(null, name, phone(), null, null))).get("msg"));

        // Operation 2 disables the platform user, while 0 is not an accepted operation.
        users.operatePuserStatus(9, singletonList(p.getId()), 2);
        assertEquals(Integer.valueOf(0), users.getUserInfoById(p.getId()).getIsAvailable());
        assertEquals("操作类型不存在", users.operatePuserStatus(9, singletonList(p.getId()), 0).get("msg"));
        assertEquals("密码重置成功", users.resetPuserPassword(9, singletonList(p.getId()), "pw2").get("msg"));
        UserInfo after = users.getUserInfoById(p.getId());
        String stored = after.getPassword();
        after.setPassword("pw2");
        // The reset password is stored hashed with the user's salt, so hashing the plain text
        // reproduces the stored value.
        assertEquals(stored, users.decrypted(after));
    }

    @Test
    public void sendsAndChecksSmsCodes() throws Exception {
        String phone = phone();
        JSONObject jo = users.aliMessage(phone);
        assertEquals("发送成功!", jo.get("msg"));
        String texted = null; // the code of the stand-in's last message to this phone
        // The last log line for this phone wins, and the regex keeps the digits after "code":".
        // The tab after the number stops a longer number with the same prefix from matching.
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("stubs/sms.log"))) {
            if (line.contains("PhoneNumbers=" + phone + "\t")) {
                texted = line.replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
            }
        }
        assertEquals(texted, users.findCodeByPhone(phone));
        // The code returned to the caller equals both the one stored and the one in the log.
        assertEquals(texted, jo.get("code"));
        users.aliMessage(phone); // replaces the earlier code
        // A second send to the same phone replaces the stored row, leaving exactly one.
        assertEquals(1, jdbc().queryForObject("SELECT COUNT(*) FROM sms_code WHERE mobile_phone = ?", Integer.class, phone).intValue());
        // A seven-digit number is rejected.
        assertEquals("非法手机号!", users.aliMessage("1390000").get("msg"));

        String other = phone();
        // addMessage stores the given code directly, without sending anything.
        users.addMessage(map("mobilePhone", other, "code", "654321"));
        assertEquals("654321", users.findCodeByPhone(other));

        int id = newUser(name(), rnd(), 3, null);
        String mobile = users.getUserInfoById(id).getMobilePhone();
        // The password and salt in the map are written as given, so the stored password is "h" and
        // not a hash.
        assertEquals("修改成功!", users.updateMyPasswordByMobilePhone(map("mobilePhone", mobile, "password", "h", "salt", "s")).get("msg"));
        assertEquals("h", users.getUserInfoById(id).getPassword());
    }
}
