/*
 * Caches one wrapper per file name in a static map, so all callers asking for the same name share
 * one SharedPreferences. Every static getter ends in getInstance(name), and the three public
 * fields are the same object. Writers build a one-entry editor and hand it to write, which picks
 * commit or apply. Readers go straight to the preferences with fixed defaults.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named SharedPreferences of the app. One instance per file name; {@link #getInstance()} is the file
 * "spUtils". Reads of a missing key give "" / -1 / false, or the default passed; writes apply
 * asynchronously unless {@code isCommit} asks for a synchronous commit.
 */
public final class SpUtils {

    private static final String DEFAULT_NAME = "spUtils";
    /**
     * Used only under its own monitor in getInstance. Entries are never removed, so an instance
     * lasts as long as the process.
     */
    private static final Map<String, SpUtils> INSTANCES = new HashMap<>();

    /** The underlying preferences (also named prefs and preferences by some callers). */
    public final SharedPreferences sp;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;

    /**
     * Private, so instances come only from getInstance; the file is always opened MODE_PRIVATE.
     */
    private SpUtils(String name) {
        this.sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
        this.prefs = sp;
        this.preferences = sp;
    }

    public static SpUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static SpUtils getInstance(String name) {
        // Null, empty or blank names fall back to "spUtils". Any other name is used untrimmed, so
        // " user" and "user" are two separate files.
        String key = name == null || name.trim().isEmpty() ? DEFAULT_NAME : name;
        // Lookup and insert share one lock, so two threads asking for a new name at the same
        // moment get the same instance rather than two.
        synchronized (INSTANCES) {
            SpUtils instance = INSTANCES.get(key);
            if (instance == null) {
                instance = new SpUtils(key);
                INSTANCES.put(key, instance);
            }
            return instance;
        }
    }

    public static SpUtils getDefault() {
        return getInstance();
    }

    public static SpUtils getSp(String name) {
        return getInstance(name);
    }

    public static SpUtils get(String name) {
        return getInstance(name);
    }

    public static SpUtils getSpByName(String name) {
        return getInstance(name);
    }

    public static SpUtils getXmlSp(String name) {
        return getInstance(name);
    }

    public static SpUtils getSharedPrefs(String name) {
        return getInstance(name);
    }

    public static SpUtils instance(String name) {
        return getInstance(name);
    }

    public static SpUtils sp(String name) {
        return getInstance(name);
    }

    public static SpUtils of(String name) {
        return getInstance(name);
    }

    public SharedPreferences getSharedPreferences() {
        return sp;
    }

    /**
     * commit writes before returning, and its boolean result is not passed on. apply returns at
     * once and writes later, but reads through sp already see the new value.
     */
    private void write(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    // ---------------------------------------------------------------- writes

    public void put(String key, String value) {
        put(key, value, false);
    }

    public void put(String key, String value, boolean isCommit) {
        write(sp.edit().putString(key, value), isCommit);
    }

    public void put(String key, int value) {
        put(key, value, false);
    }

    public void put(String key, int value, boolean isCommit) {
        write(sp.edit().putInt(key, value), isCommit);
    }

    public void put(String key, long value) {
        put(key, value, false);
    }

    public void put(String key, long value, boolean isCommit) {
        write(sp.edit().putLong(key, value), isCommit);
    }

    public void put(String key, float value) {
        put(key, value, false);
    }

    public void put(String key, float value, boolean isCommit) {
        write(sp.edit().putFloat(key, value), isCommit);
    }

    public void put(String key, boolean value) {
        put(key, value, false);
    }

    public void put(String key, boolean value, boolean isCommit) {
        write(sp.edit().putBoolean(key, value), isCommit);
    }

    /**
     * Always asynchronous; this type has no isCommit overload.
     */
    public void put(String key, Set<String> value) {
        write(sp.edit().putStringSet(key, value), false);
    }

    /**
     * This and the other named writers below (putInt, putLong, saveString, saveInt, saveLong) all
     * take the asynchronous path of the matching put.
     */
    public void putString(String key, String value) {
        put(key, value, false);
    }

    public void putString(String key, String value, boolean isCommit) {
        put(key, value, isCommit);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void saveString(String key, String value) {
        put(key, value);
    }

    public void saveInt(String key, int value) {
        put(key, value);
    }

    public void saveLong(String key, long value) {
        put(key, value);
    }

    /**
     * Removing a missing key, or clearing an empty file, still runs an editor and leaves the
     * stored values unchanged.
     */
    public void remove(String key) {
        write(sp.edit().remove(key), false);
    }

    public void clear() {
        write(sp.edit().clear(), false);
    }

    // ---------------------------------------------------------------- reads

    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * A missing key gives "". Passing null as the default to the two-argument form gives null
     * instead.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * A missing key and a stored -1 look the same; call contains to tell them apart.
     */
    public int getInt(String key) {
        return getInt(key, -1);
    }

    /**
     * Reading a key stored under another type throws ClassCastException; for example, getInt on a
     * key written by put(key, "3").
     */
    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return getFloat(key, -1f);
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Unlike the other readers, this gives null when the key is missing. SharedPreferences
     * requires that the returned set not be modified.
     */
    public Set<String> getStringSet(String key) {
        return sp.getStringSet(key, null);
    }
}
