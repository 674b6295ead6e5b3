/*
 * Zero-argument callback that does nothing and returns Unit; its shared INSTANCE is
 * JiajiDialogFragment's default onCancel.
 */
package com.dalverio.survey.ui.view.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
