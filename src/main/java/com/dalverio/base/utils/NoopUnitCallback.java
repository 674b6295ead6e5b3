/*
 * A Kotlin single-argument function that ignores its Unit argument and returns Unit; INSTANCE is
 * BleHelper's default releaseCallback.
 */
package com.dalverio.base.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopUnitCallback extends Lambda<Unit> implements Function1<Unit, Unit> {
    public static final NoopUnitCallback INSTANCE = new NoopUnitCallback();

    @Override
    public Unit invoke(Unit it) {
        return Unit.INSTANCE;
    }

    public NoopUnitCallback() {
        super(1);
    }
}
