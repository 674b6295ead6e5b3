package com.dalverio.base.utils;

import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Default checkData, used when mask bit 0x100 is set; always returns true.
 */
public final class CheckDataDefault extends LambdaBase implements NoArgFunction {
    public static final CheckDataDefault INSTANCE = new CheckDataDefault();

    public CheckDataDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
