/*
 * Listener for user-code text changes that copies each value into LoginViewModel.userCodeInput.
 * When the text matches a fixed code in a non-release build, it also opens UrlSettingActivity.
 */
package app.login.ui;

import android.content.Intent;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.other.UrlSettingActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginUrlSettingHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginUrlSettingHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        LoginActivity loginActivity = this.activity;
        int companion = LoginActivity.companionId;
        // The value is stored before the check. The matching code therefore stays in
        // userCodeInput, and LoginSubmitClickHandler would submit it if login were pressed.
        loginActivity.getViewModel().userCodeInput.setValue(str);
        // Entering this code opens the server URL settings on non-release builds
        if (Intrinsics.areEqual(str, "524524524524") && !CommonUtils.isRelease()) {
            this.activity.startActivity(new Intent(this.activity, UrlSettingActivity.class));
        }
        return Unit.INSTANCE;
    }
}
