/*
 * b() clears the dialog flag, stores an empty user token, starts LoginActivity with againLoginFlag
 * set to true, and finishes the host activity it was built with.
 */
package com.dalverio.base.utils;

import android.app.Activity;
import android.content.Intent;

import com.dalverio.survey.ui.components.login.LoginActivity;
import com.blankj.utilcode.util.UtilsTransActivity;

import util.SpUtils;

public final class LogoutAction extends tc.j_2 implements sc.a_2 {

    public final UtilsTransActivity activity;

    @Override
    public Object b() {
        // The flag is cleared before the login screen starts, so a later expiry is not blocked.
        LoginExpiryHandler.loginDialogShowing = false;
        String token = "";
        SpUtils of = SpUtils.of("userSP");
        // An empty token is what AppLogger.writeLog reports as 未登录.
        of.putString("user_token", token, false);

        Activity myActivity = this.activity;
        UtilsTransActivity context = this.activity;
        int loginCode = LoginActivity.loginCode;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("againLoginFlag", true);
        myActivity.startActivity(intent);
        // The host is finished after the new activity is started, so the login screen is the one
        // left in front.
        this.activity.finish();

        return jc.m_2.a;
    }

    public LogoutAction(final UtilsTransActivity activity) {
        super(0);
        this.activity = activity;
    }
}
