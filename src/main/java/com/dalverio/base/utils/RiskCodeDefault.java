package com.dalverio.base.utils;

import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Default riskCode for mask bit 0x20000; always yields an empty string.
 */
public final class RiskCodeDefault extends LambdaBase implements NoArgFunction {
    public static final RiskCodeDefault INSTANCE = new RiskCodeDefault();

    public RiskCodeDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
