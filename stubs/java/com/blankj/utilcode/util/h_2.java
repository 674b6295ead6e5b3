// Stand-in for com.blankj.utilcode.util.DeviceUtils (b/c/d: the rooted, adb and emulator checks): the shrunk name com.blankj.utilcode.util.h_2 that the decompiled code calls, delegating to the real library.
package com.blankj.utilcode.util;

public final class h_2 {
    private h_2() {
    }

    public static boolean b() {
        return DeviceUtils.isDeviceRooted();
    }

    public static boolean c() {
        return DeviceUtils.isAdbEnabled();
    }

    public static boolean d() {
        return DeviceUtils.isEmulator();
    }
}
