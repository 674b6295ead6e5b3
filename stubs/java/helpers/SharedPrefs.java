// Stand-in for com.blankj.utilcode.util.SPUtils under the renamed name helpers.SharedPrefs that the decompiled code calls (sp = the preferences file), delegating to the real library.
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

public final class SharedPrefs {
    public final SharedPreferences sp;
    private final SPUtils spUtils;

    private SharedPrefs(String name) {
        this.spUtils = SPUtils.getInstance(name);
        this.sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(String name) {
        return new SharedPrefs(name);
    }

    public String getString(String key) {
        return spUtils.getString(key);
    }

    public void put(String key, String value, boolean isCommit) {
        spUtils.put(key, value, isCommit);
    }
}
