/*
 * Callbacks for descriptor reads and writes, with separate methods for the descriptor itself and
 * for an int status code.
 */
package bluetooth.callback;

import android.bluetooth.BluetoothGattDescriptor;

public interface DescriptorCallback<T> {

    void onDescriptorReadStatus(T t, int i);

    void onDescriptorWriteStatus(T t, int i);

    void onDescriptorRead(T t, BluetoothGattDescriptor bluetoothGattDescriptor);

    void onDescriptorWrite(T t, BluetoothGattDescriptor bluetoothGattDescriptor);
}
