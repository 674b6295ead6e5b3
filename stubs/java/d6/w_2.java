// Stand-in for com.blankj.utilcode.util.SPUtils (c getInstance; a the SharedPreferences, private in SPUtils): the shrunk name d6.w_2 that the decompiled code calls, delegating to the real library.
package d6;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** SPUtils under its shrunk name: c(name) gives the instance, whose field a is the SharedPreferences SPUtils keeps private. */
public final class w_2 {
    /** sp: the SharedPreferences behind this instance. */
    public final SharedPreferences a;

    private w_2(String name) {
        this.a = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** getInstance(name) */
    public static w_2 c(String name) {
        // A new wrapper on every call, whereas SPUtils caches one instance per name.
        return new w_2(name);
    }
}
