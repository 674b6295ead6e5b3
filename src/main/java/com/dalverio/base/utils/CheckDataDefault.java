/*
 * Default check-data callback for the adapter loader; its shared instance returns Boolean.TRUE on
 * every call.
 */
package com.dalverio.base.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckDataDefault extends Lambda implements Function0 {
    public static final CheckDataDefault INSTANCE = new CheckDataDefault();

    public CheckDataDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
