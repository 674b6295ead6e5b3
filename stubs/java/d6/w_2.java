// Stand-in for com.blankj.utilcode.util.SPUtils (c/b getInstance; g getString, l/m/i/j put, f getLong, e getInt, a the SharedPreferences): the shrunk name d6.w_2 that the decompiled code calls, delegating to the real library.
package d6;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

/** SPUtils under its shrunk name: c(name)/b() give the instance, whose shrunk members call SPUtils. */
public final class w_2 {
    /** sp: the SharedPreferences behind this instance. */
    public final SharedPreferences a;
    private final SPUtils spUtils;

    private w_2(String name) {
        this.spUtils = SPUtils.getInstance(name);
        this.a = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** getInstance(name) */
    public static w_2 c(String name) {
        return new w_2(name);
    }

    /** getInstance() */
    public static w_2 b() {
        return new w_2("spUtils");
    }

    /** getString */
    public String g(String key) {
        return spUtils.getString(key);
    }

    /** put(String, String, boolean commit) */
    public void l(String key, String value, boolean isCommit) {
        spUtils.put(key, value, isCommit);
    }

    /** put(String, boolean) */
    public void m(String key, boolean value) {
        spUtils.put(key, value);
    }

    /** getLong(String, long) */
    public long f(String key, long defaultValue) {
        return spUtils.getLong(key, defaultValue);
    }

    /** getInt(String, int) */
    public int e(String key, int defaultValue) {
        return spUtils.getInt(key, defaultValue);
    }

    /** put(String, long) */
    public void j(String key, long value) {
        spUtils.put(key, value);
    }

    /** put(String, int) */
    public void i(String key, int value) {
        spUtils.put(key, value);
    }
}
