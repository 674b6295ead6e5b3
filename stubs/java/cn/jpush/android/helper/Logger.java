/*
 * Stand-in for JPush's helper Logger (cn.jiguang.sdk:jpush, not served by Maven Central): writes to
 * the Android log.
 */
package cn.jpush.android.helper;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void ww(String tag, String msg) {
        Log.w(tag, msg);
    }
}
