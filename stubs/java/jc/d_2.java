// Stand-in for kotlin.LazyKt (shrunk lazy = b): the shrunk name jc.d_2 that the decompiled code calls, delegating to the real library.
package jc;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class d_2 {
    private d_2() {
    }

    public static <T> Lazy<T> b(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
