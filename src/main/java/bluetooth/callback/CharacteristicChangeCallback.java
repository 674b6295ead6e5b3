/*
 * Callbacks for a changed characteristic and for an int status, each passing the T source first.
 */
package bluetooth.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public interface CharacteristicChangeCallback<T> {
    void onCharacteristicChanged(T t, BluetoothGattCharacteristic bluetoothGattCharacteristic);

    void onCharacteristicStatus(T t, int i);
}
