/*
 * Callbacks for notified characteristic values and notification status codes, each given the T
 * source.
 */
package bluetooth.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public interface CharacteristicNotifyCallback<T> {
    void onCharacteristicNotified(T t, BluetoothGattCharacteristic bluetoothGattCharacteristic);

    void onCharacteristicNotifyStatus(T t, int i);
}
