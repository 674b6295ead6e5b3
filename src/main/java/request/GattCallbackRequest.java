/*
 * Keeps two connection flags in step, the device's own and the shared ConnectionStateRequest one,
 * and forwards connect, disconnect and GATT failures to the callback held in field d of
 * AppHelper's a_2 instance. The callback is looked up on each event, so one stored later takes
 * effect at once, and with none stored the events only change the flags.
 */
package request;

import android.bluetooth.BluetoothGatt;

import app.annotation.ComponentClass;
import app.helper.AppHelper;
import ble.BleLog;
import bluetooth.BleCallback;
import bluetooth.callback.GattCallback;
import model.BleDevice;
import r2.a_2;

/**
 * Connection events of the GATT side: marks the device and the connection state, and tells the
 * connect callback that connect stored.
 */
@ComponentClass(GattCallbackRequest.class)
public class GattCallbackRequest<T extends BleDevice> implements GattCallback<T> {

    @Override
    public void onConnected(T device) {
        // Both flags are set before the callback runs, so the callback already sees the device as
        // connected.
        device.connected = true;
        ((ConnectionStateRequest) AppHelper.getOrCreate(ConnectionStateRequest.class)).connected = true;
        BleCallback callback = ((a_2) AppHelper.getOrCreate(a_2.class)).d;
        if (callback != null) {
            callback.onConnected(device);
        }
    }

    @Override
    public void onDisconnected(T device) {
        // Cleared before the callback runs, so the callback already reads both flags as false.
        device.connected = false;
        ((ConnectionStateRequest) AppHelper.getOrCreate(ConnectionStateRequest.class)).connected = false;
        BleCallback callback = ((a_2) AppHelper.getOrCreate(a_2.class)).d;
        if (callback != null) {
            callback.onDisconnected(device);
        }
    }

    @Override
    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
        // No callback is told of discovery.
        BleLog.debug("GattCallbackRequest", device.address + " -- services discovered");
    }

    /**
     * A failed GATT operation (for example 2045, no write characteristic on the device) counts as
     * a failed connection.
     */
    @Override
    public void onGattStatusChanged(T device, int status) {
        // The flags are left as they are here; only the callback learns of the failure, with the
        // status passed on unchanged.
        BleCallback callback = ((a_2) AppHelper.getOrCreate(a_2.class)).d;
        if (callback != null) {
            callback.onConnectFailed(device, status);
        }
    }
}
