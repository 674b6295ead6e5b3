// Stand-in for com.blankj.utilcode.util.DeviceUtils (a: manufacturer and model): the shrunk name com.blankj.utilcode.util.l_2 that the decompiled code calls, delegating to the real library.
package com.blankj.utilcode.util;

public final class l_2 {
    private l_2() {
    }

    /** The device's manufacturer and model. */
    public static String a() {
        return DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
    }
}
