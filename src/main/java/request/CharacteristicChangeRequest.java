/*
 * Receives characteristic-change events for any BleDevice type and writes a debug line with the
 * device address and payload size; nothing is forwarded.
 */
package request;

import android.bluetooth.BluetoothGattCharacteristic;

import app.annotation.ComponentClass;
import ble.BleLog;
import bluetooth.ChangeCallback;
import model.BleDevice;

/**
 * Told of every changed characteristic. The frames themselves reach the subscriber through
 * NotifyRequest, so this only logs them.
 */
@ComponentClass(CharacteristicChangeRequest.class)
public class CharacteristicChangeRequest<T extends BleDevice> implements ChangeCallback<T> {

    @Override
    public void onCharacteristicChanged(T device, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        // A characteristic with no value logs as 0 bytes instead of failing on the length.
        BleLog.debug("CharacteristicChangeRequest", device.address + " -- changed, " + (value == null ? 0 : value.length) + " bytes");
    }
}
