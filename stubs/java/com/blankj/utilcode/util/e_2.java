// Stand-in for com.blankj.utilcode.util.DeviceUtils (e setWifiEnabled): the shrunk name com.blankj.utilcode.util.e_2 that the decompiled code calls, delegating to the real library.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class e_2 {
    private e_2() {
    }

    /** setWifiEnabled (private in the served DeviceUtils; the same steps). */
    public static void e(boolean enabled) {
        WifiManager manager = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
        if (manager == null || enabled == manager.isWifiEnabled()) return;
        manager.setWifiEnabled(enabled);
    }
}
