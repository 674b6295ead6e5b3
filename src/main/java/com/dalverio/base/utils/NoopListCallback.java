/*
 * A Kotlin single-argument function that ignores its list and returns Unit; the shared INSTANCE is
 * BleHelper's default deviceIdsCallback.
 */
package com.dalverio.base.utils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopListCallback extends Lambda<Unit> implements Function1<List<? extends String>, Unit> {
    public static final NoopListCallback INSTANCE = new NoopListCallback();

    @Override
    public Unit invoke(List<? extends String> it) {
        return Unit.INSTANCE;
    }

    public NoopListCallback() {
        super(1);
    }
}
