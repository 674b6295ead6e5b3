package bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Subclasses must handle characteristic reads, notification start and RSSI reads.
 */
public abstract class GattCharacteristicCallback<T> {
    public abstract void onCharacteristicRead(T item, BluetoothGattCharacteristic bluetoothGattCharacteristic);

    public abstract void onNotifyStart(T item);

    public abstract void onRssiRead(T item, int rssi);
}
