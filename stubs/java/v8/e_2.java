// Stand-in for kotlin.jvm.internal.Intrinsics: the shrunk name v8.e_2 that the decompiled code calls, delegating to the real library.
package v8;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {
    }

    /**
     * On null, Kotlin's message names this method, not the caller.
     */
    public static void h(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void g(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static boolean d(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static void t(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    public static void f(Object value) { Intrinsics.checkNotNull(value); }
}
