// Stand-in for com.blankj.utilcode.util.AppUtils: the shrunk name com.blankj.utilcode.util.c_2 that the decompiled code calls; a_2 is its AppInfo.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public final class c_2 {
    private c_2() {
    }

    /** AppUtils.AppInfo with the old seven-argument constructor; f is the version code. */
    public static class a_2 extends AppUtils.AppInfo {
        public final int f;

        public a_2(String packageName, String name, Drawable icon, String packagePath, String versionName, int versionCode, boolean isSystem) {
            // The seven-argument AppInfo of older releases had no min/target SDK fields.
            super(packageName, name, icon, packagePath, versionName, versionCode, 0, 0, isSystem);
            this.f = versionCode;
        }
    }
}
