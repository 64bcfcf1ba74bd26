/*
 * Supplies double parameters by key: the constructor parses overrideSpec once into a name-to-value
 * map, and nextDoubleInRange checks that map before it looks at the seed. A zero seed keeps each
 * value at its nominal setting. Any other seed turns the seed and key into a weight through
 * hashToUnitInterval, and lerp maps that weight to a value between nominal - spread and nominal +
 * spread.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aab.bl_2;
import com.google.android.libraries.navigation.internal.aad.kv_2;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FuzzerOverrides {
    private static final com.google.android.libraries.navigation.internal.aaf.g_2 logger = com.google.android.libraries.navigation.internal.aaf.g_2.a("com/google/android/apps/gmm/location/navigation/m");
    public final long seed;
    public final String overrideSpec;
    private final Map<String, String> overrides;

    /**
     * An empty spec skips parsing and uses kv_2.b. Otherwise each entry must yield exactly a name
     * and a value, or the constructor throws IllegalArgumentException quoting the whole spec and
     * the bad entry. If a name repeats, the last value wins.
     */
    public FuzzerOverrides(long seed, String overrideSpec) {
        Map<String, String> singletonMap;
        this.seed = seed;
        this.overrideSpec = overrideSpec;
        if (overrideSpec.isEmpty()) {
            singletonMap = (Map<String, String>) (Map) kv_2.b;
        } else {
            Map<String, String> parsed = new HashMap<>();
            for (String value : bl_2.a(com.google.android.libraries.navigation.internal.aab.j_2.a(',')).b(com.google.android.libraries.navigation.internal.aab.w_2.a).a((CharSequence) overrideSpec)) {
                List<String> split = bl_2.a("=").b(com.google.android.libraries.navigation.internal.aab.w_2.a).c(value);
                if (split.size() != 2) {
                    throw new IllegalArgumentException("Failed to parse fuzzer override values \"" + overrideSpec + "\": \"" + value + "\" is not in the format \"name=value\"");
                }
                parsed.put(split.get(0), split.get(1));
            }
            singletonMap = parsed;
        }
        this.overrides = singletonMap;
    }

    /**
     * Divides a value computed from the seed and the key's UTF-8 bytes by n_2.a; nextDoubleInRange
     * uses the quotient as lerp's weight t.
     */
    private final double hashToUnitInterval(String prefix) {
        return com.google.android.libraries.navigation.internal.abb.n_2.a(com.google.android.libraries.navigation.internal.aao.p.a(this.seed, 1L).a(prefix, Charset.forName("UTF-8")).c()).doubleValue() / com.google.android.libraries.navigation.internal.abb.n_2.a.doubleValue();
    }

    public final double nextDoubleInRange(String hashKey, double nominal, double spread) {
        String parametersString = this.overrides.get(hashKey);
        if (parametersString != null) {
            // An override bypasses the seed and the range, so "k=12.5" returns 12.5 even when that
            // lies outside nominal ± spread; a non-numeric value throws NumberFormatException.
            return Double.parseDouble(parametersString);
        }
        if (this.seed == 0) {
            if (com.google.android.libraries.navigation.internal.aaf.g_2.b.j()) {
                for (int i = 0; i < 10; i++) {
                }
            }
            return nominal;
        }
        // With t = 0.25, nominal 10 and spread 2, lerp gives 8 * 0.75 + 12 * 0.25 = 9.
        return lerp(hashToUnitInterval(hashKey), nominal, spread);
    }

    // Maps t in [0, 1] onto [nominal - spread, nominal + spread].
    private static double lerp(double t, double nominal, double spread) {
        return ((nominal - spread) * (1.0d - t)) + ((nominal + spread) * t);
    }
}
