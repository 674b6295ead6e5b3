/*
 * Builds an insertion-ordered map from Kotlin pairs.
 */
package app.util.misc;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Collection helpers.
 */
public final class ClassUtils {
    private ClassUtils() {
    }

    /** A map of the given pairs, in their order; a later pair with the same key wins. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        // LinkedHashMap keeps first-insertion order, so a repeated key stays at its first pair's
        // position but takes the later value.
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
