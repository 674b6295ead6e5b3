// Stand-in for kotlin.ResultKt and kotlin.collections.CollectionsKt statics that R8 merged under the shrunk
// name com.blankj.utilcode.util.f_2 (not a utilcode class), delegating to the real Kotlin library.
package com.blankj.utilcode.util;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class f_2 {
    private f_2() {
    }

    /** ResultKt.createFailure */
    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** ResultKt.throwOnFailure */
    public static void w(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> o(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.listOf(elements) */
    @SafeVarargs
    public static <T> List<T> p(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.mutableListOf(elements) */
    @SafeVarargs
    public static <T> List<T> q(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** CollectionsKt.throwIndexOverflow */
    public static void v() {
        CollectionsKt.throwIndexOverflow();
    }

    /** ArraysKt.asList */
    public static <T> List<T> d(T[] array) {
        return ArraysKt.asList(array);
    }
}
