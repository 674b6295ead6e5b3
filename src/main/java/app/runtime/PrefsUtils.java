/*
 * Reads string values from a named SharedPreferences file, opened on each call through the
 * application from Utils.getApp(); get is an alias that forwards its arguments unchanged to
 * getString.
 */
package app.runtime;

import com.blankj.utilcode.util.Utils;

/**
 * Reads from a SharedPreferences file opened by name and mode.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    /** The string stored under the key in the file, or the default when it is absent. */
    public static String getString(String fileName, int mode, String key, String defaultValue) {
        return Utils.getApp().getSharedPreferences(fileName, mode).getString(key, defaultValue);
    }

    public static String get(String fileName, int mode, String key, String defaultValue) {
        return getString(fileName, mode, key, defaultValue);
    }
}
