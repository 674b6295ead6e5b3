/*
 * Two-argument callback that returns Unit and has no effect; JiajiDialogFragment uses its INSTANCE
 * as the default onConfirm.
 */
package com.dalverio.survey.ui.view.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class NoopTextCallback extends Lambda implements Function2 {
    public static final NoopTextCallback INSTANCE = new NoopTextCallback();

    public NoopTextCallback() {
        super(2);
    }

    /**
     * Only the second argument is unboxed as a Boolean, so null or a non-Boolean there throws; the
     * first argument is never touched.
     */
    @Override
    public Object invoke(Object first, Object second) {
        ((Boolean) second).booleanValue();
        return Unit.INSTANCE;
    }
}
