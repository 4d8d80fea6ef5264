package com.xz.rpc.facade.settlement;

import static org.junit.Assert.assertEquals;

import com.xz.rpc.ProviderTestBase;
import java.math.BigDecimal;
import java.util.concurrent.ThreadLocalRandom;

/** Rows for the settlement tests: each test works on its own random tenant and parties. */
public abstract class SettlementTestSupport extends ProviderTestBase {

    protected static int rnd() {
        return 700_000_000 + ThreadLocalRandom.current().nextInt(100_000_000);
    }


    /** An organization whose current detail row carries the name. */
    protected static int org(String name) {
        int id = insert("INSERT INTO org_info (current_version, org_name) VALUES (2, 'stale')");
        insert("INSERT INTO org_detail_info (org_info_id, org_version, org_name) VALUES (?, 1, 'old')", id);
        insert("INSERT INTO org_detail_info (org_info_id, org_version, org_name) VALUES (?, 2, ?)", id, name);
        return id;
    }

    /** The general settlement formula (no customer) of an accounting entity for non-drivers (mark 2). */
    protected static void formula(int accountingId, String... resultAndEquation) {
        int f = insert("INSERT INTO formula_info (accounting_id, equation_mark, start_date) VALUES (?, 2, '2020-01-01')", accountingId);
        for (int i = 0; i < resultAndEquation.length; i += 2) {
            insert("INSERT INTO formula_detail_info (formula_info_id, settlement_result, settlement_equation) VALUES (?, ?, ?)",
                    f, resultAndEquation[i], resultAndEquation[i + 1]);
        }
    }

    /** m0 receivable, f0 payable, e0 actual, s0 this payment, d0 cost, a0 transport input tax, h0/g0 highway taxes. */
    protected static void standardFormula(int accountingId) {
        formula(accountingId, "m0", "o0*p0", "f0", "m0-n0", "e0", "f0-q0", "s0", "e0-t0-u0-r0",
                "d0", "f0-q0", "a0", "e0*0.03", "h0", "k0*0.09", "g0", "j0*0.09");
    }

    /** A settlement of the tenant with the given columns ("a, b") and values. */
    protected static int settlement(int orgRootId, String cols, Object... vals) {
        Object[] args = new Object[vals.length + 1];
        args[0] = orgRootId;
        System.arraycopy(vals, 0, args, 1, vals.length);
        return insert("INSERT INTO settlement_info (org_root_id, " + cols + ") VALUES (?" + ", ?".repeat(vals.length) + ")", args);
    }

    protected static Object col(String table, String col, int id) {
        return jdbc().queryForObject("SELECT " + col + " FROM " + table + " WHERE id = ?", Object.class, id);
    }

    protected static BigDecimal bd(String v) {
        return new BigDecimal(v);
    }

    protected static void eq(String expected, BigDecimal actual) {
        assertEquals(expected, actual == null ? null : actual.stripTrailingZeros().toPlainString());
    }
}
