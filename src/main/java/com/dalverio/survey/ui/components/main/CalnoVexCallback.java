/*
 * A one-argument function that ignores its argument and returns Unit. HomeFunction.CalnoVex
 * installs the shared INSTANCE as CalnoVexActivity.textCallback, so whatever is passed to it there
 * is dropped.
 */
package com.dalverio.survey.ui.components.main;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalnoVexCallback extends Lambda implements Function1 {
    public static final CalnoVexCallback INSTANCE = new CalnoVexCallback();

    public CalnoVexCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return Unit.INSTANCE;
    }
}
