package com.dalverio.base.utils;

import functions.NoArgFunction;
import lambdas.LambdaBase;

/**
 * Builds the single delegate held lazily by IdBankScanTransActivity.instance.
 */
public final class InstanceFactory extends LambdaBase implements NoArgFunction {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IdBankScanTransActivity();
    }
}
