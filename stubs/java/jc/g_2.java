// Stand-in for the statics of kotlin.Result that the decompiled code reaches under the shrunk name jc.g_2
// (a = exceptionOrNull-impl) plus the unboxing and boxing that Java cannot write itself (value, box).
// Result objects stay real kotlin.Result instances: the type uses point at kotlin.Result.
package jc;

import kotlin.Result;
import kotlin.ResultKt;

public final class g_2 {
    private g_2() {
    }

    /** exceptionOrNull-impl: the failure's exception for an unboxed result value, else null. */
    public static Throwable a(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    /** The unboxed value of a boxed kotlin.Result: the success value, or a Result.Failure. */
    public static Object value(Object result) {
        Throwable error = ResultValues.exceptionOrNull(result);
        return error != null ? ResultKt.createFailure(error) : ResultValues.getOrNull(result);
    }

    /** box-impl: a boxed kotlin.Result holding the unboxed value (a Result.Failure makes a failed result). */
    public static Result<Object> box(Object value) {
        return (Result<Object>) ResultValues.box(value);
    }
}
