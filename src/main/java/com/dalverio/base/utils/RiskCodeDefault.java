/*
 * Default risk-code callback for the adapter loader; its shared instance returns an empty string
 * on every call.
 */
package com.dalverio.base.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RiskCodeDefault extends Lambda implements Function0 {
    public static final RiskCodeDefault INSTANCE = new RiskCodeDefault();

    public RiskCodeDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
