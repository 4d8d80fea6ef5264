package com.xz.rpc.facade.waybill.dispatch;

import com.xz.facade.api.WaybillInfoFacade;
import com.xz.model.po.UserInfo;
import com.xz.rpc.ProviderTestBase;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** Rows for the dispatch tests: each test takes its own large random org, user and condition ids. */
abstract class DispatchSupport extends ProviderTestBase {

    static int rnd() {
        return 30000000 + ThreadLocalRandom.current().nextInt(60000000);
    }

    /** Inserts a row of the given columns and values, and returns its generated id. */
    static int ins(String table, String columns, Object... values) {
        String marks = String.join(", ", Collections.nCopies(values.length, "?"));
        return insert("INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")", values);
    }

    /** A waybill of the given status, on the entrust/goods/line of the user's first condition group. */
    static int waybill(UserInfo u, int status) {
        int id = ins("waybill_info", "waybill_id, waybill_status, org_root_id, entrust, goods_info_id, line_info_id, "
                + "condition_group, plan_transport_date, plan_transport_amount, forwarding_unit, create_user",
                "DS-" + rnd(), status, u.getOrgRootId(), u.getOrgInfoId(), u.getOrgInfoId() + 1, u.getOrgInfoId() + 2,
                group(u), "2030-05-10", 30, "FU-" + u.getOrgRootId(), u.getId());
        jdbc().update("UPDATE waybill_info SET root_waybill_info_id = id, root_waybill_id = waybill_id WHERE id = ?", id);
        return id;
    }

    static String group(UserInfo u) {
        return u.getOrgInfoId() + "," + (u.getOrgInfoId() + 1) + "," + (u.getOrgInfoId() + 2);
    }

    /** A user of a new org, who may see two condition groups: the waybills' one and another. */
    static UserInfo user() {
        UserInfo u = new UserInfo();
        u.setId(rnd());
        u.setOrgRootId(rnd());
        u.setOrgInfoId(rnd());
        for (String g : new String[] {"0," + u.getId(), group(u)}) {
            ins("user_data_auth", "org_root_id, user_info_id, condition_group", u.getOrgRootId(), u.getId(), g);
        }
        return u;
    }

    /** An audited price of orgRoot for the user's waybills (their group, entrust, goods, line and forwarding unit) in 2030. */
    static int price(int orgRoot, UserInfo u, int classify, Integer type, String unitPrice) {
        return ins("transport_price", "org_root_id, transport_price_classify, transport_price_type, transport_price_status, "
                + "condition_group, entrust, goods_info_id, line_info_id, forwarding_unit, unit_price, start_date, end_date, priority, proxy",
                orgRoot, classify, type, 3, group(u), u.getOrgInfoId(), u.getOrgInfoId() + 1, u.getOrgInfoId() + 2,
                "FU-" + u.getOrgRootId(), unitPrice, "2030-01-01", "2030-12-31", 1, 77);
    }

    /** An internal driver whose car is carCode; returns the driver's id. */
    static int driver(int userInfoId, String carCode) {
        int car = ins("car_info", "car_code, root_org_info_id", carCode, userInfoId);
        return ins("driver_info", "user_info_id, driver_name, car_info", userInfoId, "D" + userInfoId, car);
    }

    /** A partner (partner_code = a user) with a car of its own but no driver row; returns the partner's id. */
    static int partner(int partnerCode, String carCode) {
        ins("car_info", "car_code, root_org_info_id", carCode, partnerCode);
        return ins("partner_info", "partner_code, partner_role, is_available", partnerCode, 2, 1);
    }

    static Map<String, Object> wb(int id) {
        return jdbc().queryForMap("SELECT * FROM waybill_info WHERE id = ?", id);
    }

    static List<Map<String, Object>> sons(int parent) {
        return jdbc().queryForList("SELECT * FROM waybill_info WHERE parent_waybill_info_id = ? ORDER BY id", parent);
    }

    static int count(String sql, Object... args) {
        return jdbc().queryForObject(sql, Integer.class, args);
    }

    static void assertDec(String expected, Object actual) {
        org.junit.Assert.assertEquals(expected + " vs " + actual, 0, new java.math.BigDecimal(expected).compareTo((java.math.BigDecimal) actual));
    }

    static WaybillInfoFacade facade() {
        return facade(WaybillInfoFacade.class);
    }
}
