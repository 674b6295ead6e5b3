/*
 * Logs success for the handshake write issued by BleHelper.sendHandshake; only the success case is
 * overridden.
 */
package com.dalverio.base.utils;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.BleLog;
import bluetooth.CharacteristicChangeCallback;

public final class WriteCallback extends CharacteristicChangeCallback {

    @Override
    public void onWriteSuccess(Object device, BluetoothGattCharacteristic characteristic) {
        BleLog.info("", "读取指令发送成功");
    }

}
