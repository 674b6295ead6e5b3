/*
 * Reports the result of a connection attempt started by BleHelper.connectDevice: success posts
 * code 3 and failure posts code 4 to the main handler, each logged with the device ID, and a
 * disconnection is ignored.
 */
package com.dalverio.base.utils;

import ble.BleLog;
import bluetooth.BleCallback;
import util.MainHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConnectCallback extends BleCallback {

    public final String deviceId;

    public final Function1<? super Boolean, Unit> callback;

    @Override
    public void onConnectFailed(Object bleDevice, int errorCode) {
        // The errorCode appears only in the log; the callback receives the fixed code 4.
        MainHandler.post(new CallbackResultRunnable(this.callback, 4));
        BleLog.info("", "Ble 连接BT05设备" + this.deviceId + " 失败" + "errorCode=" + errorCode);
    }

    @Override
    public void onDisconnected(Object bleDevice) {
    }

    @Override
    public void onConnected(Object bleDevice) {
        MainHandler.post(new CallbackResultRunnable(this.callback, 3));
        BleLog.info("", "Ble 连接BT05设备" + this.deviceId + " 成功");
    }

    public ConnectCallback(String deviceId, Function1<? super Boolean, Unit> callback) {
        this.deviceId = deviceId;
        this.callback = callback;
    }
}
