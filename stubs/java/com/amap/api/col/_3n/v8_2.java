// Stand-in for the map navigation SDK's internal key lookup (obfuscated package com.amap.api.col.3n): h(context) is
// the API key the app declares in its manifest (meta-data com.amap.api.v2.apikey), or "" when there is none.
package com.amap.api.col._3n;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class v8_2 {
    private v8_2() {
    }

    public static String h(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String key = info.metaData == null ? null : info.metaData.getString("com.amap.api.v2.apikey");
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
