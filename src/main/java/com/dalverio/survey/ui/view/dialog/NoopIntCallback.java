/*
 * One-argument callback that ignores its value and returns Unit; DsPiCiPopup uses its INSTANCE as
 * the default item-click handler.
 */
package com.dalverio.survey.ui.view.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoopIntCallback extends Lambda implements Function1 {
    public static final NoopIntCallback INSTANCE = new NoopIntCallback();

    public NoopIntCallback() {
        super(1);
    }

    /**
     * The argument is still unboxed as a Number, so null or a non-numeric value throws.
     */
    @Override
    public Object invoke(Object value) {
        ((Number) value).intValue();
        return Unit.INSTANCE;
    }
}
