package bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A single abstract hook that receives the item and the changed characteristic.
 */
public abstract class CharacteristicChangeCallback<T> {
    public abstract void onCharacteristicChanged(T item, BluetoothGattCharacteristic bluetoothGattCharacteristic);
}
