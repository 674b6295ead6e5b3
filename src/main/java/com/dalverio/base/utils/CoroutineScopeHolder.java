package com.dalverio.base.utils;

public final class CoroutineScopeHolder {

    public static final CoroutineScopeHolder instance = null;

    public final static kotlin.Lazy scope$delegate = jc.d_2.b(ScopeInitializer.instance);

    /**
     * Returns the value of scope$delegate; ScopeInitializer supplies that value.
     */
    public static final kotlinx.coroutines.CoroutineScope getScope() {
        return (kotlinx.coroutines.CoroutineScope) ((kotlin.Lazy) scope$delegate).getValue();
    }
}
