package com.dalverio.base.utils;

import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Default damageReason for mask bit 0x100000; always yields an empty string.
 */
public final class DamageReasonDefault extends LambdaBase implements NoArgFunction {
    public static final DamageReasonDefault INSTANCE = new DamageReasonDefault();

    public DamageReasonDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
