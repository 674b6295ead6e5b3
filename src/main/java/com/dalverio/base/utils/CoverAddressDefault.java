package com.dalverio.base.utils;

import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Default cover-address callback for mask bit 0x2000; always yields an empty string.
 */
public final class CoverAddressDefault extends LambdaBase implements NoArgFunction {
    public static final CoverAddressDefault INSTANCE = new CoverAddressDefault();

    public CoverAddressDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
