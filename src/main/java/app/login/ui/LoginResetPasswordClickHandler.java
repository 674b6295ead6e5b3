/*
 * Click handler for a reset-password TextView that opens ResetPasswordActivity with no extras.
 * LoginForgotPasswordHandler, by contrast, passes the current user code. The clicked view is only
 * checked for null.
 */
package app.login.ui;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.login.ResetPasswordActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginResetPasswordClickHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginResetPasswordClickHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        this.activity.startActivity(new Intent(this.activity, ResetPasswordActivity.class));
        return Unit.INSTANCE;
    }
}
