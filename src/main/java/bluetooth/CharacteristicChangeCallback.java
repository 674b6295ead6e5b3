package bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * The write callback (the write request holds it): one abstract hook for a successful write, with the
 * device and the characteristic written.
 */
public abstract class CharacteristicChangeCallback<T> {
    public abstract void onWriteSuccess(T item, BluetoothGattCharacteristic bluetoothGattCharacteristic);
}
