// Stand-in for kotlin.collections.CollectionsKt (first), called from Kotlin: the shrunk name utils.ListUtils that the decompiled code calls, delegating to the real library.
package utils;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
