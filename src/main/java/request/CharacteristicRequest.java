/*
 * Receives read, write, RSSI and notify-enabled events for a device; write completions and enabled
 * notifications go on to callbacks held by shared instances from AppHelper, the rest are only
 * logged.
 */
package request;

import android.bluetooth.BluetoothGattCharacteristic;

import app.annotation.ComponentClass;
import app.helper.AppHelper;
import ble.BleLog;
import bluetooth.CharacteristicChangeCallback;
import bluetooth.GattCharacteristicCallback;
import bluetooth.callback.CharacteristicCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import model.BleDevice;
import r2.e_2;
import r2.j_2;

/**
 * Characteristic events of the GATT side: a finished write goes to the write callback that
 * writeCharacteristic2 stored, an enabled notification to the subscribe callback.
 */
@ComponentClass(CharacteristicRequest.class)
public class CharacteristicRequest<T extends BleDevice> implements CharacteristicCallback<T> {

    @Override
    public void onCharacteristicRead(T device, BluetoothGattCharacteristic characteristic) {
        BleLog.debug("CharacteristicRequest", device.address + " -- read " + characteristic.getUuid());
    }

    @Override
    public void onCharacteristicWrite(T device) {
        // The callback is looked up on every write completion, so one stored later is used from
        // then on; with none stored, the completion is dropped.
        CharacteristicChangeCallback callback = ((j_2) AppHelper.getOrCreate(j_2.class)).a;
        if (callback != null) {
            // The characteristic is taken from writeCharacteristics by the device's address at the
            // moment the write finishes.
            BluetoothGattCharacteristic characteristic = BleRequestImpl.getInstance().writeCharacteristics.get(device.address);
            callback.onWriteSuccess(device, characteristic);
        }
    }

    @Override
    public void onRssiRead(T device, int rssi) {
        BleLog.debug("CharacteristicRequest", device.address + " -- rssi:" + rssi);
    }

    @Override
    public void onNotifyEnabled(T device) {
        // With no stored callback the enabled notification goes unreported.
        GattCharacteristicCallback callback = ((e_2) AppHelper.getOrCreate(e_2.class)).a;
        if (callback != null) {
            callback.onSubscribed(device);
        }
    }
}
