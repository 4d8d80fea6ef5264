/*
 * Shared fixtures for the user-facade tests: random ids, names and phones; builders for UserInfo
 * and UserModel; and direct inserts for users, roles, link rows and organizations. Values are
 * random so that repeated runs against one database do not reuse the same rows.
 */
package com.xz.rpc.facade.user;

import com.xz.model.po.UserInfo;
import com.xz.model.vo.UserModel;
import com.xz.rpc.ProviderTestBase;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** Rows of this package's tests: unique names, phones and large ids. */
abstract class UserTestSupport extends ProviderTestBase {

    /**
     * Ranges over 800,000,000 to 899,999,999, well inside int; the tests add 1 to it to get a
     * neighbouring id.
     */
    static int rnd() {
        return 800_000_000 + ThreadLocalRandom.current().nextInt(100_000_000);
    }

    /**
     * Base 36 of a non-negative int is at most six characters, so names are at most nine. The
     * letter prefix keeps them clear of the rule against names made of digits.
     */
    static String name() {
        return "h6u" + Integer.toString(ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE), 36);
    }

    static String phone() {
        // Zero padding keeps the number at eleven digits; for example, 42 gives 13900000042.
        return "139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
    }

    /**
     * Reads alternating key and value pairs. An odd count throws ArrayIndexOutOfBoundsException, a
     * non-String key throws ClassCastException, and a repeated key keeps its last value.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static UserInfo user(Integer id, String userName, String phone, Integer userRole, Integer orgInfoId) {
        UserInfo u = new UserInfo();
        u.setId(id);
        u.setUserName(userName);
        // Every built user has the same password.
        u.setPassword("pw");
        u.setMobilePhone(phone);
        u.setUserRole(userRole);
        u.setOrgInfoId(orgInfoId);
        return u;
    }

    static UserModel model(UserInfo u) {
        UserModel m = new UserModel();
        m.setUserInfo(u);
        return m;
    }

    /** A user row; returns its id. */
    static int newUser(String userName, Integer orgRootId, Integer userRole, Integer enterpriseUserType) {
        // The user gets orgRootId as both its root and its organization, with state 0 and
        // available 1. The id is then read back by name, so the name must be unique.
        jdbc().update("INSERT INTO user_info (user_name, mobile_phone, org_root_id, org_info_id, user_role,"
                + " enterprise_user_type, user_state, is_available) VALUES (?,?,?,?,?,?,0,1)",
                userName, phone(), orgRootId, orgRootId, userRole, enterpriseUserType);
        return jdbc().queryForObject("SELECT id FROM user_info WHERE user_name = ?", Integer.class, userName);
    }

    /** A role row with the given id. */
    static void newRole(int id, String role, Integer parentId, String parentIds, Integer roleType) {
        jdbc().update("INSERT INTO role_info (id, role, description, parent_id, parent_ids, role_type)"
                + " VALUES (?,?,?,?,?,?)", id, role, "d" + role, parentId, parentIds, roleType);
    }

    static void link(String table, String col1, int v1, String col2, int v2) {
        // Table and column names are spliced into the SQL text and only the two values are bound;
        // callers pass literal names.
        jdbc().update("INSERT INTO " + table + " (" + col1 + ", " + col2 + ") VALUES (?, ?)", v1, v2);
    }

    /** An organization that is its own root. */
    static int newOrg() {
        int id = rnd();
        // The new id is its own root, with parent 0 and level 1.
        jdbc().update("INSERT INTO org_info (id, root_org_info_id, parent_org_info_id, org_level, is_available)"
                + " VALUES (?, ?, 0, 1, 1)", id, id);
        return id;
    }
}
