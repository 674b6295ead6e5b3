// Stand-in for kotlin.collections.MapsKt (x = mapOf): the shrunk name kc.MapsKt that the decompiled code calls, delegating to the real library.
package kc;

import java.util.Map;

import kotlin.Pair;

public final class MapsKt {
    private MapsKt() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> x(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }
}
