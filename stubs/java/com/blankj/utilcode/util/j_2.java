// Stand-in for com.blankj.utilcode.util.PermissionUtils statics (d isGrantedDrawOverlays, e launchAppDetailsSettings); the copied request internals (instance fields, b, c) are not served here: the shrunk name com.blankj.utilcode.util.j_2 that the decompiled code calls, delegating to the real library.
package com.blankj.utilcode.util;

public final class j_2 {
    private j_2() {
    }

    /** PermissionUtils.isGrantedDrawOverlays */
    public static boolean d() {
        return PermissionUtils.isGrantedDrawOverlays();
    }

    /** PermissionUtils.launchAppDetailsSettings */
    public static void e() {
        PermissionUtils.launchAppDetailsSettings();
    }
}
