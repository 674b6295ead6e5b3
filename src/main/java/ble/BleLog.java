/*
 * Static gate over android.util.Log at info and debug levels. logEnabled and tag are plain static
 * fields read on every call, so changing them affects the next message. For example, with logging
 * on, debug(null, m) logs under AndroidBLE by default.
 */
package ble;

import android.util.Log;

/**
 * Log of the BLE stack. Nothing is written unless logEnabled is set; an empty tag argument takes
 * the configured tag.
 */
public class BleLog {
    public static String tag = "AndroidBLE";
    public static boolean logEnabled;

    public static void info(String tag, String msg) {
        if (logEnabled) {
            Log.i(tagOf(tag), msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (logEnabled) {
            Log.d(tagOf(tag), msg);
        }
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? BleLog.tag : tag;
    }
}
