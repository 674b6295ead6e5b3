/*
 * Receives MTU results for a device and writes the new MTU and status as a debug line; the value
 * is not stored for later writes.
 */
package request;

import app.annotation.ComponentClass;
import ble.BleLog;
import bluetooth.callback.MtuCallback;
import model.BleDevice;

/**
 * MTU changes of the GATT side; no app callback asks for them, so they are logged.
 */
@ComponentClass(MtuRequest.class)
public class MtuRequest<T extends BleDevice> implements MtuCallback<T> {

    @Override
    public void onMtuChanged(T device, int mtu, int status) {
        BleLog.debug("MtuRequest", device.address + " -- mtu:" + mtu + " status:" + status);
    }
}
