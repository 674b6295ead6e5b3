/*
 * Callbacks for characteristic reads and writes, RSSI reads and notification setup, each receiving
 * the T source first.
 */
package bluetooth.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public interface CharacteristicCallback<T> {
    void onCharacteristicRead(T t, BluetoothGattCharacteristic bluetoothGattCharacteristic);

    void onCharacteristicWrite(T t);

    void onRssiRead(T t, int i);

    void onNotifyEnabled(T t);
}
