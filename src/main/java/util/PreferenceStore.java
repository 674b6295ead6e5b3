/*
 * Opens the named file through the app context on every call and reads one string. Unlike SpUtils,
 * nothing is cached, and mode is passed straight to getSharedPreferences.
 */
package util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Reads of named SharedPreferences files.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    /** The string under key in the preferences file name opened with mode, or def when unset. */
    public static String getString(String name, int mode, String key, String def) {
        return Utils.getApp().getSharedPreferences(name, mode).getString(key, def);
    }
}
