/*
 * Helpers shared by the car tests: random ids from a fixed range, parameter maps built from
 * key/value pairs, and single-integer SQL queries.
 */
package com.xz.rpc.facade.car;

import com.xz.rpc.ProviderTestBase;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** Shared helpers of this package's tests: distinctive ids and parameter maps. */
public abstract class CarTestSupport extends ProviderTestBase {
    /**
     * Returns a value from 100000000 to 1999999999, which fits in an int and has nine or ten
     * digits.
     */
    static int rnd() { return ThreadLocalRandom.current().nextInt(100_000_000, 2_000_000_000); }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new HashMap<>();
        // Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException, and
        // a non-String key throws ClassCastException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], (V) kv[i + 1]);
        return m;
    }

    /**
     * Returns null when the column is NULL and throws when no row matches.
     */
    static Integer one(String sql, Object... args) { return jdbc().queryForObject(sql, Integer.class, args); }
}
