/*
 * Wraps a retry callback as a zero-argument Kotlin Lambda that a dialog can invoke; it runs the
 * callback and then returns Unit.
 */
package com.dalverio.insurance.ui.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> onRetry;

    @Override
    public Unit invoke() {
        onRetry.invoke();
        return Unit.INSTANCE;
    }

    public RetryAction(Function0<Unit> onRetry) {
        super(0);
        this.onRetry = onRetry;
    }
}
