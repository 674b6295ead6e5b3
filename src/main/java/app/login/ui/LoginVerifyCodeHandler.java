/*
 * Confirm callback of the verification-code popup that repeats the login of the pending
 * LoginRequest, now carrying the code the user entered.
 */
package app.login.ui;

import com.dalverio.survey.logic.model.request.LoginRequest;
import com.dalverio.survey.ui.components.login.LoginActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginVerifyCodeHandler extends Lambda implements Function1 {
    public final LoginActivity activity;
    public final LoginRequest loginRequest;

    public LoginVerifyCodeHandler(LoginActivity loginActivity, LoginRequest loginRequest) {
        super(1);
        this.activity = loginActivity;
        this.loginRequest = loginRequest;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "code");
        LoginActivity loginActivity = this.activity;
        int companion = LoginActivity.companionId;
        // remember is true because the request already holds the encrypted password. With false,
        // login would check the rule and encrypt it a second time.
        loginActivity.getViewModel().login(this.loginRequest.getUserCode(), this.loginRequest.getPassWord(), true, str);
        return Unit.INSTANCE;
    }
}
