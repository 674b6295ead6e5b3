// Stand-in for the map navigation SDK's internal error log (obfuscated package com.amap.api.col.3n):
// i(throwable, class, method) and e(sdk, path, exception) write to android.util.Log.
package com.amap.api.col._3n;

import android.util.Log;

public final class aa_2 {
    private static final String TAG = "AMapNavi";

    private aa_2() {
    }

    public static void i(Throwable throwable, String className, String methodName) {
        Log.e(TAG, className + "." + methodName, throwable);
    }

    public static void e(String sdk, String path, Throwable throwable) {
        Log.e(TAG, sdk + " " + path, throwable);
    }
}
