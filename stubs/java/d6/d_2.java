// Stand-in for com.google.gson.internal.Primitives (u = wrap) and kotlin MapsKt (p = mapOf), merged by R8: the shrunk name d6.d_2 that the decompiled code calls, delegating to the real library.
package d6;

import java.util.Map;

import com.google.gson.internal.Primitives;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class d_2 {
    private d_2() {
    }

    public static <T> Class<T> u(Class<T> type) {
        return Primitives.wrap(type);
    }

    public static <K, V> Map<K, V> p(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
