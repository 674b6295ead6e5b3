/*
 * Lazy initializer that creates the single IdBankScanTransActivity delegate held in its static
 * instance field.
 */
package com.dalverio.base.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IdBankInstanceFactory extends Lambda implements Function0 {
    public static final IdBankInstanceFactory INSTANCE = new IdBankInstanceFactory();

    public IdBankInstanceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new IdBankScanTransActivity();
    }
}
