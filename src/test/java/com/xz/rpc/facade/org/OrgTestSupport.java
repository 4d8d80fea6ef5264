/*
 * Helpers shared by the org tests, built on ProviderTestBase's facade, insert and jdbc. They seed
 * org_info rows with a version-0 detail row by SQL and build detail forms that pass the facade's
 * checks. They also turn facade JSON replies into "success:msg" strings and build query maps.
 * Every helper is static, so subclasses can call them from field initialisers and static methods.
 */
package com.xz.rpc.facade.org;

import com.alibaba.fastjson.JSONObject;
import com.xz.model.po.OrgDetailInfoPo;
import com.xz.model.vo.OrgModel;
import com.xz.rpc.ProviderTestBase;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** Rows and forms for the org tests; every name, phone and code is unique to the run. */
public abstract class OrgTestSupport extends ProviderTestBase {

    protected static String uniq(String prefix) {
        // A random non-negative int in base 36 follows the prefix and "h7". For example, prefix
        // "R" with 35 gives "Rh7z".
        return prefix + "h7" + Integer.toString(ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE), 36);
    }

    protected static String phone() {
        // "13" followed by a number from 100,000,000 to 999,999,999 gives an 11-digit phone.
        return "13" + (100_000_000 + ThreadLocalRandom.current().nextInt(900_000_000));
    }


    /** An org row (its own root when rootId is null) with a version-0 detail row named name. */
    protected static int org(Integer rootId, Integer parentId, int level, int orgType, int status, String name) {
        // A null parent is stored as 0, while a null root is stored as null for now.
        int id = insert("INSERT INTO org_info (cooperate_state, current_version, update_times, is_agree_protocol, is_available,"
                + " org_level, org_status, org_type, parent_org_info_id, root_org_info_id, user_role) VALUES (1,0,0,1,1,?,?,?,?,?,2)",
                level, status, orgType, parentId == null ? 0 : parentId, rootId);
        // A root refers to itself, which needs the generated id, so the root id is filled in only
        // after the insert.
        if (rootId == null) {
            jdbc().update("UPDATE org_info SET root_org_info_id = id WHERE id = ?", id);
        }
        // Each detail row gets its own credit code and phone, so rows never clash on either.
        insert("INSERT INTO org_detail_info (org_info_id, org_version, org_name, credit_code, mobile_phone) VALUES (?,0,?,?,?)",
                id, name, uniq("cc"), phone());
        return id;
    }

    protected static int root(String name) {
        // A root sits at level 1 with type 1 and status 3, the status the root tests treat as
        // approved.
        return org(null, null, 1, 1, 3, name);
    }

    /** A detail form that passes every check: combined certificate, all required fields. */
    protected static OrgDetailInfoPo detail(String name) {
        OrgDetailInfoPo d = new OrgDetailInfoPo();
        d.setOrgName(name);
        d.setRegisterAddress("reg addr");
        d.setContactAddress("contact addr");
        d.setContactName("contact");
        d.setMobilePhone(phone());
        d.setTelephone("010-1234567");
        d.setLegalPersonName("legal");
        d.setIdCard("110101199001011234");
        // With a combined certificate, the licence attachment is required and the separate org
        // code fields are not.
        d.setIsCombine(1);
        d.setCreditCode(uniq("cc"));
        d.setCreditImg("credit.png");
        d.setLicenseNum("lic");
        d.setLicenseImg("lic.png");
        d.setRoadTransportPermitNum("rtp");
        d.setBankName("bank");
        d.setAccountName("acct");
        d.setBankAccount("6222");
        d.setPostcode("100000");
        d.setFax("010-1");
        d.setRemarks("");
        return d;
    }

    protected static OrgModel model(OrgDetailInfoPo d) {
        OrgModel m = new OrgModel();
        m.setOrgDetailInfoPo(d);
        return m;
    }

    protected static String msg(JSONObject jo) {
        // For example, a reply with success true and msg "ok" gives "true:ok". A missing success
        // gives "null:...".
        return jo.getBoolean("success") + ":" + jo.getString("msg");
    }

    /** A map of the given keys and values. */
    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Arguments alternate key and value. Keys must be strings, and the count must be even, or
        // the lookup of kv[i + 1] runs past the end.
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    protected static Integer intOf(String sql, Object... args) {
        // The query must yield a single value that can be read as an Integer.
        return jdbc().queryForObject(sql, Integer.class, args);
    }
}
