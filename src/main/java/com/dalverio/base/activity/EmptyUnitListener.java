/*
 * Holds a single shared Function1 over Unit that does nothing; its behaviour matches
 * EmptyUnitCallback.
 */
package com.dalverio.base.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitListener extends Lambda<Unit> implements Function1<Unit, Unit> {
    public static final EmptyUnitListener INSTANCE = new EmptyUnitListener();

    public EmptyUnitListener() {
        super(1);
    }

    @Override
    public Unit invoke(Unit it) {
        // A null argument throws here; any non-null argument is ignored.
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
