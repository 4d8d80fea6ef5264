/*
 * Helpers that the account-check tests use to write their own database rows and read them back.
 * Each test instance draws its own ORG id, and the settlement, waybill and lookup helpers all work
 * under that tenant. Rows are inserted with the base class's insert, which returns the new id. An
 * org needs one org_info row and a version-1 org_detail_info row, in that order. Check records are
 * read back by the generated id or by the account_check_id string.
 */
package com.xz.rpc.facade.account;

import com.xz.model.po.AccountCheckInfo;
import com.xz.model.vo.AccountCheckInfoModel;
import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** Rows for the account-check tests: a random tenant per test (JUnit makes an instance per test), orgs, settlements, waybills. */
abstract class AccountTestSupport extends ProviderTestBase {

    /**
     * Drawn from 900000000 up to 989999999, so the id is nine digits. This keeps the tenant apart
     * from rows left by other tests.
     */
    final int ORG = 900000000 + ThreadLocalRandom.current().nextInt(90000000);


    static int org(String name) {
        // The org_info id must exist before the detail row can point to it. Its version 1 matches
        // the org_version written next.
        int id = insert("INSERT INTO org_info (current_version) VALUES (1)");
        insert("INSERT INTO org_detail_info (org_info_id, org_version, org_name) VALUES (?,1,?)", id, name);
        return id;
    }

    /** An audited settlement of ORG: customer, payable and proxy-invoice amounts. */
    int settlement(Integer shipper, int status, String customer, String payable, String proxy) {
        // The amounts are parsed with new BigDecimal, so a non-numeric string throws
        // NumberFormatException before anything is inserted. Every settlement gets the waybill id
        // 'WB-S', is_chartered 0 and cooperate_status 2.
        return insert("INSERT INTO settlement_info (org_root_id, shipper, settlement_status, customer_price, payable_price,"
                + " proxy_invoice_total, waybill_id, is_chartered, cooperate_status) VALUES (?,?,?,?,?,?,'WB-S',0,2)",
                ORG, shipper, status, new BigDecimal(customer), new BigDecimal(payable), new BigDecimal(proxy));
    }

    /** A root waybill of ORG (shipper side) with its entrust and goods. */
    int waybill(Integer entrust, Integer goods) {
        int id = insert("INSERT INTO waybill_info (waybill_id, org_root_id, shipper_org_root, entrust, goods_info_id, waybill_type)"
                + " VALUES ('WB-A', ?, ?, ?, ?, 2)", ORG, ORG, entrust, goods);
        // The generated id is only known after the insert, so a second statement makes the waybill
        // its own root by copying id into root_waybill_info_id.
        jdbc().update("UPDATE waybill_info SET root_waybill_info_id = id, root_waybill_id = 'RWB' WHERE id = ?", id);
        return id;
    }

    static String newCheckId() {
        // Yields "TS" plus a 12-digit number from 100000000000 to 899999999999.
        return "TS" + (100000000000L + ThreadLocalRandom.current().nextLong(800000000000L));
    }

    /**
     * The loss difference 10, other difference 5 and tax rate 0.1 are fixed, so every check built
     * here carries the same figures. `ids` is stored as the given string.
     */
    static AccountCheckInfoModel model(Integer id, String checkId, String ids) {
        AccountCheckInfo info = new AccountCheckInfo();
        info.setId(id);
        info.setAccountCheckId(checkId);
        info.setSettlementInfoIds(ids);
        info.setLossDifference(new BigDecimal("10"));
        info.setOtherDifference(new BigDecimal("5"));
        info.setIncomeTaxRate(new BigDecimal("0.1"));
        AccountCheckInfoModel model = new AccountCheckInfoModel();
        model.setAccountCheckInfo(info);
        return model;
    }

    static Map<String, Object> account(int id) {
        // Spring's queryForMap throws when no row matches, so this fails rather than returning an
        // empty map.
        return jdbc().queryForMap("SELECT * FROM account_check_info WHERE id = ?", id);
    }

    static int accountId(String checkId) {
        // Expects exactly one row for the check id. Zero or several rows make queryForObject
        // throw.
        return jdbc().queryForObject("SELECT id FROM account_check_info WHERE account_check_id = ?", Integer.class, checkId);
    }

    static int count(String sql, Object... args) {
        return jdbc().queryForObject(sql, Integer.class, args);
    }
}
