/*
 * Auto-login callback for a saved User. It logs in through the activity's LoginViewModel with the
 * user's stored code and password. It passes remember as true, so login skips the password rule
 * and encryption, because the stored password is already the encrypted form that LoginViewModel
 * saved.
 */
package app.login.ui;

import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.ui.components.login.LoginActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginAutoLoginHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginAutoLoginHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        User user = (User) obj;
        Intrinsics.checkNotNullParameter(user, "it");
        LoginActivity loginActivity = this.activity;
        int companion = LoginActivity.companionId;
        LoginViewModel viewModel = loginActivity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(viewModel, "viewModel");
        // The empty vCode means no verification code goes with this attempt.
        viewModel.login(user.getUserCode(), user.getPassword(), true, "");
        return Unit.INSTANCE;
    }
}
