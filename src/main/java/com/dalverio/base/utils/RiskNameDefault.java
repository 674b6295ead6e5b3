package com.dalverio.base.utils;

import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Default riskName for mask bit 0x40000; always yields an empty string.
 */
public final class RiskNameDefault extends LambdaBase implements NoArgFunction {
    public static final RiskNameDefault INSTANCE = new RiskNameDefault();

    public RiskNameDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
