/*
 * A static generic front for Java callers. With duplicate keys the last pair's value wins, and no
 * pairs give an empty map.
 */
package maps;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Map building for the fixed option tables: a read-only map of the given pairs, in their order
 * (Kotlin's mapOf).
 */
public final class VerifyDetailActivityCallbackLambda {

    private VerifyDetailActivityCallbackLambda() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
