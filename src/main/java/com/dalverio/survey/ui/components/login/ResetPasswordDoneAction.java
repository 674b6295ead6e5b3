/*
 * A no-argument Kotlin function object that, when invoked, finishes the reset screen it was built
 * with and returns Unit as Function0 requires.
 */
package com.dalverio.survey.ui.components.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs from the "reset done" dialog: the password is reset, so the screen closes back to the login.
 */
public final class ResetPasswordDoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final ResetPasswordActivity activity;

    public ResetPasswordDoneAction(ResetPasswordActivity activity) {
        // The arity given to Lambda is 0, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
