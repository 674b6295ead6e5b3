/*
 * Opens the account switcher. Before launching SwitchAccountActivity, it stores a
 * LoginAutoLoginHandler in that activity's static callback, so picking a saved account logs in
 * with it straight away.
 */
package app.login.ui;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.login.SwitchAccountActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginSwitchAccountClickHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginSwitchAccountClickHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TextView) obj, "it");
        LoginAutoLoginHandler autoLoginHandler = new LoginAutoLoginHandler(this.activity);
        Intrinsics.checkNotNullParameter(this.activity, "<this>");
        // The callback is static and must be set before startActivity. Each click replaces it with
        // a handler bound to this LoginActivity.
        SwitchAccountActivity.callback = autoLoginHandler;
        this.activity.startActivity(new Intent(this.activity, SwitchAccountActivity.class));
        return Unit.INSTANCE;
    }

}
