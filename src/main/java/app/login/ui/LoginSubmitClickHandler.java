/*
 * Login button handler that reads the code and password typed into the view model's input LiveData
 * and starts a manual login.
 */
package app.login.ui;

import android.widget.Button;

import com.dalverio.survey.ui.components.login.LoginActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginSubmitClickHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginSubmitClickHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Button) obj, "it");
        LoginActivity loginActivity = this.activity;
        int companion = LoginActivity.companionId;
        String userCode = loginActivity.getViewModel().userCodeInput.getValue();
        // A field that was never edited leaves its LiveData null. Using "" instead lets login show
        // its own missing-value toast rather than fail its null checks.
        if (userCode == null) {
            userCode = "";
        }
        String password = this.activity.getViewModel().passwordInput.getValue();
        if (password == null) {
            password = "";
        }
        LoginViewModel viewModel = this.activity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(viewModel, "viewModel");
        // remember is false, so login checks the password rule and encrypts the password before
        // submitting it.
        viewModel.login(userCode, password, false, "");
        return Unit.INSTANCE;
    }
}
