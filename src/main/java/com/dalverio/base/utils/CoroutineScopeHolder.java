package com.dalverio.base.utils;

public final class CoroutineScopeHolder {

    public static final CoroutineScopeHolder instance = null;

    public final static kotlin.Lazy scope$delegate = kotlin.LazyKt.lazy(ScopeInitializer.instance);

    /**
     * Returns the value of scope$delegate; ScopeInitializer supplies that value.
     */
    public static final kotlinx.coroutines.CoroutineScope getScope() {
        return (kotlinx.coroutines.CoroutineScope) ((kotlin.Lazy) scope$delegate).getValue();
    }

    /** The same shared scope, for the Kotlin callers that read it as a field. */
    public static final kotlinx.coroutines.CoroutineScope scope = getScope();

    /** The same shared scope under the names the Kotlin callers use. */
    public static kotlinx.coroutines.CoroutineScope scope() {
        return getScope();
    }

    public static kotlinx.coroutines.CoroutineScope appScope() {
        return getScope();
    }

    public static kotlinx.coroutines.CoroutineScope createScope() {
        return getScope();
    }
}
