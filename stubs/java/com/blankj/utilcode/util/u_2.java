// Stand-in for com.blankj.utilcode.util.UtilsBridge (d getActivityList, g isAppForeground, h isSpace, a bytes2HexString): the shrunk name com.blankj.utilcode.util.u_2 that the decompiled code calls, delegating to the real library.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.List;

public final class u_2 {
    private u_2() {
    }

    public static List<Activity> d() {
        return UtilsBridge.getActivityList();
    }

    public static boolean g() {
        return UtilsBridge.isAppForeground();
    }

    public static boolean h(String s) {
        return UtilsBridge.isSpace(s);
    }

    public static String a(byte[] bytes) {
        return UtilsBridge.bytes2HexString(bytes);
    }
}
