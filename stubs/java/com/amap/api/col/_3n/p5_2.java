// Stand-in for the map navigation SDK's internal settings store (obfuscated package com.amap.api.col.3n, which
// Java source cannot name): d(context, key) reads one of its boolean switches, such as NAVI_STRATEGY_TAB1.
package com.amap.api.col._3n;

import android.content.Context;

public final class p5_2 {
    /** The preferences file the switches are kept in. */
    public static final String PREFS = "amap_navi_settings";

    private p5_2() {
    }

    /** The switch named key; false while it was never set. */
    public static boolean d(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
