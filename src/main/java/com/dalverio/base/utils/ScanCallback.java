/*
 * Collects scan results for BleHelper.scanDevices, keeping only devices named exactly BT05 and
 * stopping the scan at the first match. When the scan finishes, the first kept device's address,
 * or an empty string when none was kept, is posted to the caller through ScanResultRunnable.
 * onMtuChanged instead reports code 10 with the error logged.
 */
package com.dalverio.base.utils;

import android.text.TextUtils;

import ble.BleLog;
import ble.BleManager;
import bluetooth.GattValueCallback;
import util.MainHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.BleDevice;
import tasks.ScanResultRunnable;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ScanCallback extends GattValueCallback {

    public final List<BleDevice> results;

    public final Function1<? super String, Unit> callback;

    @Override
    public void onValueChanged(Object device, int rssi, byte[] scanRecord) {
        BleDevice bleDevice = (BleDevice) device;
        String name = bleDevice.name;
        TextUtils.isEmpty(name);
        // A null or empty name becomes empty, so the comparison below never sees null.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        final boolean found = Intrinsics.areEqual(name, "BT05");
        if (found) {
            // Any further matches are added too, but onFinished reports only the first.
            this.results.add(bleDevice);
            // 找到设备后停止扫描
            BleManager.getInstance().bleOperations.stopScan();
        }
    }

    @Override
    public void onFinished() {
        final BleDevice first = CollectionsKt.firstOrNull(this.results);
        String address = StringUtils.orDefaultEmpty(first == null ? null : first.address, null, 1);
        // Success is judged only by a non-empty address.
        final String log = address.length() > 0 ? "Ble 扫描BT05设备成功" : "Ble 扫描BT05设备失败";
        BleLog.info("", log);
        MainHandler.post(new ScanResultRunnable(this.callback, address));
    }

    @Override
    public void onMtuChanged(int errorCode) {
        MainHandler.post(new CallbackResultRunnable(callback, 10));
        BleLog.info("", "Ble 扫描BT05设备失败 errorCode=" + errorCode);
    }

    public ScanCallback(List<BleDevice> results, Function1<? super String, Unit> callback) {
        this.results = results;
        this.callback = callback;
    }
}
