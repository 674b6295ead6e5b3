/*
 * Opens ResetPasswordActivity when the forgot-password action fires. It passes the user code from
 * the last LoginRequest the view model submitted under the "userCode" extra, so the reset screen
 * gets the code the user last tried.
 */
package app.login.ui;

import android.content.Intent;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.request.LoginRequest;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.login.ResetPasswordActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoginForgotPasswordHandler extends Lambda implements Function0 {
    public final LoginActivity activity;

    public LoginForgotPasswordHandler(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent(this.activity, ResetPasswordActivity.class);
        LoginActivity loginActivity = this.activity;
        int companion = LoginActivity.companionId;
        LoginRequest value = loginActivity.getViewModel().loginRequestInput.getValue();
        // The request is null until a login has been submitted, and then null is what reaches
        // orDefaultEmpty.
        intent.putExtra("userCode", CommonUtils.orDefaultEmpty(value == null ? null : value.getUserCode(), null, 1));
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
