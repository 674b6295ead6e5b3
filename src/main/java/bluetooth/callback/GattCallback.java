/*
 * Connection lifecycle callbacks for T: connect, disconnect, service discovery with its
 * BluetoothGatt, and status changes.
 */
package bluetooth.callback;

import android.bluetooth.BluetoothGatt;

public interface GattCallback<T> {

    void onConnected(T t);

    void onDisconnected(T t);

    void onServicesDiscovered(T t, BluetoothGatt bluetoothGatt);

    void onGattStatusChanged(T t, int i);
}
