/*
 * Change listener for the password field that pushes each new text into
 * LoginViewModel.passwordInput. LoginSubmitClickHandler reads that LiveData when the login button
 * is pressed, so it always sees the latest typed value.
 */
package app.login.ui;

import com.dalverio.survey.ui.components.login.LoginActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginPasswordChangedHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginPasswordChangedHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        LoginActivity loginActivity = this.activity;
        int companion = LoginActivity.companionId;
        loginActivity.getViewModel().passwordInput.setValue(str);
        return Unit.INSTANCE;
    }
}
