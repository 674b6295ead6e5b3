// Stand-in for com.blankj.utilcode.util.NetworkUtils (b/c/d: connected, mobile data, Wi-Fi): the shrunk name
// com.blankj.utilcode.util.h_2 that the decompiled code calls, delegating to the real library. Its one caller,
// CommonUtils.isRestrictedDevice, is read by the uploads as "online" (no request is made when it is false).
package com.blankj.utilcode.util;

public final class h_2 {
    private h_2() {
    }

    public static boolean b() {
        return NetworkUtils.isConnected();
    }

    public static boolean c() {
        return NetworkUtils.isMobileData();
    }

    public static boolean d() {
        return NetworkUtils.isWifiConnected();
    }
}
