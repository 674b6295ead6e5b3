/*
 * Generic over the device type T, so each GATT layer reports frames with its own device object
 * beside the changed characteristic.
 */
package bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Listener the GATT side tells of every changed characteristic (the frames a device sends).
 */
public interface ChangeCallback<T> {
    void onCharacteristicChanged(T device, BluetoothGattCharacteristic characteristic);
}
