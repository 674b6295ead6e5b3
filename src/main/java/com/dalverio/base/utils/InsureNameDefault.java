package com.dalverio.base.utils;

import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Default insureName for mask bit 0x80000; always yields an empty string.
 */
public final class InsureNameDefault extends LambdaBase implements NoArgFunction {
    public static final InsureNameDefault INSTANCE = new InsureNameDefault();

    public InsureNameDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
