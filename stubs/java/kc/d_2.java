// Stand-in for kotlin.collections.ArraysKt (G = toList): the shrunk name kc.d_2 that the decompiled code calls, delegating to the real library.
package kc;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class d_2 {
    private d_2() {
    }

    public static <T> List<T> G(T[] array) {
        return ArraysKt.toList(array);
    }
}
