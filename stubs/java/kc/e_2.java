// Stand-in for kotlin.collections.CollectionsKt (y = collectionSizeOrDefault): the shrunk name kc.e_2 that the decompiled code calls, delegating to the real library.
package kc;

import kotlin.collections.CollectionsKt;

public final class e_2 {
    private e_2() {
    }

    public static int y(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
