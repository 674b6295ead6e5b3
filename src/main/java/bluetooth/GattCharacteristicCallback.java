package bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Subclasses must handle changed characteristics, a finished subscribe and a failed one.
 */
public abstract class GattCharacteristicCallback<T> {
    public abstract void onCharacteristicChanged(T item, BluetoothGattCharacteristic bluetoothGattCharacteristic);

    public abstract void onSubscribed(T item);

    public abstract void onSubscribeFailed(T item, int errorCode);
}
