/*
 * Stand-in for the HMS framework Logger (com.huawei.hms, served only from Huawei's repository):
 * writes to the Android log.
 */
package com.huawei.hms.framework.common;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
