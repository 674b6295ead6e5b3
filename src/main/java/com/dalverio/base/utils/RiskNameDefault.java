/*
 * Default risk-name callback for the adapter loader; its shared instance returns an empty string
 * on every call.
 */
package com.dalverio.base.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RiskNameDefault extends Lambda implements Function0 {
    public static final RiskNameDefault INSTANCE = new RiskNameDefault();

    public RiskNameDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
