/*
 * Holds a single shared Function1 over Long that does nothing and returns Unit. It is passed as a
 * callback where no handling is needed.
 */
package com.dalverio.base.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyLongCallback extends Lambda<Unit> implements Function1<Long, Unit> {
    public static final EmptyLongCallback INSTANCE = new EmptyLongCallback();

    public EmptyLongCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Long value) {
        // Unboxing a null argument throws NullPointerException.
        value.longValue();
        return Unit.INSTANCE;
    }
}
