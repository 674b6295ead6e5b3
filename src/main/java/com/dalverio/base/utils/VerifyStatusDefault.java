package com.dalverio.base.utils;

import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Default verify-status callback for mask bit 0x4000; always yields an empty string.
 */
public final class VerifyStatusDefault extends LambdaBase implements NoArgFunction {
    public static final VerifyStatusDefault INSTANCE = new VerifyStatusDefault();

    public VerifyStatusDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
