// Stand-in for com.blankj.utilcode.util.LogUtils (c = e, d = log): the shrunk name com.blankj.utilcode.util.g_2 that the decompiled code calls, delegating to the real library.
package com.blankj.utilcode.util;

public final class g_2 {
    private g_2() {
    }

    /** LogUtils.e */
    public static void c(Object... contents) {
        LogUtils.e(contents);
    }

    /** LogUtils.log */
    public static void d(int type, String tag, Object... contents) {
        LogUtils.log(type, tag, contents);
    }
}
