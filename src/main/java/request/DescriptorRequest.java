/*
 * Receives descriptor read and write results and their status codes for a device and writes each
 * as a debug line; nothing is retried or passed to a caller.
 */
package request;

import android.bluetooth.BluetoothGattDescriptor;

import app.annotation.ComponentClass;
import ble.BleLog;
import bluetooth.callback.DescriptorCallback;
import model.BleDevice;

/**
 * Descriptor events of the GATT side; no app callback reads descriptors, so they are logged.
 */
@ComponentClass(DescriptorRequest.class)
public class DescriptorRequest<T extends BleDevice> implements DescriptorCallback<T> {

    @Override
    public void onDescriptorReadStatus(T device, int status) {
        // The status code is logged exactly as received, alongside the device address.
        BleLog.debug("DescriptorRequest", device.address + " -- descriptor read failed:" + status);
    }

    @Override
    public void onDescriptorWriteStatus(T device, int status) {
        BleLog.debug("DescriptorRequest", device.address + " -- descriptor write failed:" + status);
    }

    @Override
    public void onDescriptorRead(T device, BluetoothGattDescriptor descriptor) {
        // Reads and writes log the descriptor's UUID, so the lines show which descriptor was
        // touched.
        BleLog.debug("DescriptorRequest", device.address + " -- descriptor read " + descriptor.getUuid());
    }

    @Override
    public void onDescriptorWrite(T device, BluetoothGattDescriptor descriptor) {
        BleLog.debug("DescriptorRequest", device.address + " -- descriptor written " + descriptor.getUuid());
    }
}
