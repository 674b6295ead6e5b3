/*
 * Runs inside a UtilsTransActivity host. When the top activity is not the login screen, it shows a
 * confirm dialog whose action is a LogoutAction. Otherwise it just finishes. loginDialogShowing is
 * reset when the host is destroyed.
 */
package com.dalverio.base.utils;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.UtilsTransActivity;

public final class LoginExpiryHandler extends UtilsTransActivity.TransActivityDelegate {
    public static final LoginExpiryHandler instance = new LoginExpiryHandler();

    public volatile static long lastCheckTime = 0L;

    public volatile static boolean loginDialogShowing = false;

    @Override
    public void onCreated(final UtilsTransActivity activity, Bundle savedInstanceState) {
        Activity topAtivity = com.blankj.utilcode.util.a_2.d();
        String className = topAtivity.getClass().getName();
        // isLoginActivity comes from v8.e_2.d applied to the top activity's class name and the
        // login activity's class name.
        boolean isLoginActivity = v8.e_2.d(className, "com.dalverio.survey.ui.components.login.LoginActivity");
        if (!isLoginActivity) {
            String content = "登录失效,请重新登录！";
            final LogoutAction btn = new LogoutAction(activity);
            // Request code 1005 goes with the dialog, and LogoutAction clears the stored token and
            // opens the login screen when it runs.
            PopupUtilsKt.showConfirmDialog(
                    activity, null, content, null, null,
                    true, false, false, false,
                    null, null, btn, 1005
            );
        } else {
            // On the login screen no dialog is shown, and the host closes right away.
            activity.finish();
        }
    }

    @Override
    public void onDestroy(UtilsTransActivity activity) {
        // Clearing the flag here means it does not stay set after the host closes, whichever way
        // it was left.
        loginDialogShowing = false;
    }
}
