// Stand-in for kotlin.collections.MapsKt (x mapOf, y mutableMapOf, w hashMapOf): the shrunk name kc.p_2 that the decompiled code calls, delegating to the real library.
package kc;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class p_2 {
    private p_2() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> x(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> y(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> HashMap<K, V> w(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(pairs);
    }
}
