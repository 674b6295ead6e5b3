/*
 * Undoes what InitCallback and BleHelper set up: the pending stop-scan task, device connections,
 * the state receiver, request callbacks, the instance cache and finally appContext. Clearing
 * appContext makes the next BleHelper.init run full setup again. It expects a completed init,
 * since bleOperations and bleRequest are used without null checks, and BleHelper.releaseSafely
 * catches what that throws.
 */
package com.dalverio.base.utils;

import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import ble.BleLog;
import ble.BleManager;
import bluetooth.BluetoothStateMonitor;
import util.MainHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.BleDevice;
import app.helper.AppHelper;
import request.ConnectionStateRequest;

import java.util.List;

/**
 * 释放BLE
 */
public final class ReleaseTask extends Lambda<Object> implements Function1<Unit, Object> {

    @Override
    public Object invoke(Unit unit) {
        // 移除延时任务
        MainHandler.handler.removeCallbacks(BleHelper.stopScanTask);

        BleManager bleManager = BleManager.getInstance();
        BleLog.debug("Ble", "BluetoothGatts is released");
        Object lock = bleManager.lock;
        // This is the same lock as in BleHelper.connectDevice, so no connect starts while devices
        // are being disconnected.
        synchronized (lock) {
            // 断开所有设备
            for (BleDevice device : (List<BleDevice>) bleManager.getDevices()) {
                bleManager.bleOperations.disconnect(device);
            }
        }
        BleLog.debug("Ble", "BleObserver is released");

        // 注销广播接收器
        BluetoothStateMonitor stateMonitor = bleManager.stateMonitor;
        if (stateMonitor != null) {
            try {
                stateMonitor.context.unregisterReceiver(stateMonitor.receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The field is reset even if unregistering failed, so InitCallback registers a fresh
            // receiver next time.
            bleManager.stateMonitor = null;
        }

        if (((ConnectionStateRequest) AppHelper.getOrCreate(ConnectionStateRequest.class)).connected) {
            bleManager.bleOperations.stopScan();
        }

        // 释放请求回调
        BleRequestImpl bleRequest = bleManager.bleRequest;
        bleRequest.characteristicCallback = null;
        bleRequest.descriptorCallback = null;
        bleRequest.notifyCallback = null;
        bleRequest.rssiCallback = null;
        bleRequest.mtuCallback = null;
        bleRequest.gattCallback = null;
        // Pending messages on the request handler are removed before the reference is dropped, so
        // none run against the released state.
        bleRequest.handler.removeCallbacksAndMessages(null);
        BleLog.debug("BleRequestImpl", "BleRequestImpl is released");
        bleManager.bleRequest = null;

        // 移除缓存
        AppHelper.instanceCache.clear();
        BleLog.debug("Rproxy", "Request proxy cache is released");

        // 置空上下文
        bleManager.appContext = null;
        BleLog.debug("Ble", "AndroidBLE already released");

        return Unit.INSTANCE;
    }

    public static final ReleaseTask INSTANCE = new ReleaseTask();

    public ReleaseTask() {
        super(1);
    }
}
