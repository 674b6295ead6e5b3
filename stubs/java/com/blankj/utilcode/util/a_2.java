// Stand-in for com.blankj.utilcode.util.ActivityUtils (d getTopActivity, e getTopActivityOrApp, g startActivity): the shrunk name com.blankj.utilcode.util.a_2 that the decompiled code calls, delegating to the real library.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class a_2 {
    private a_2() {
    }

    public static Activity d() {
        return ActivityUtils.getTopActivity();
    }

    /** getTopActivityOrApp */
    public static Context e() {
        // Gives the top activity even in background, where getTopActivityOrApp in the library
        // gives the application.
        Activity top = ActivityUtils.getTopActivity();
        return top != null ? top : Utils.getApp();
    }

    /** startActivity(Intent, Context, Bundle) */
    public static boolean g(Intent intent, Context context, Bundle options) {
        if (context instanceof Activity) {
            ActivityUtils.startActivity((Activity) context, intent, options);
            return true;
        }
        return ActivityUtils.startActivity(intent, options);
    }
}
