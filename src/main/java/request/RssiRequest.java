/*
 * Receives RSSI readings for a device and writes each as a debug line with the address; the value
 * is not stored or forwarded.
 */
package request;

import app.annotation.ComponentClass;
import ble.BleLog;
import bluetooth.callback.RssiCallback;
import model.BleDevice;

/**
 * RSSI reads of the GATT side; no app callback asks for them, so they are logged.
 */
@ComponentClass(RssiRequest.class)
public class RssiRequest<T extends BleDevice> implements RssiCallback<T> {

    @Override
    public void onRssiReadResult(T device, int rssi) {
        BleLog.debug("RssiRequest", device.address + " -- rssi:" + rssi);
    }
}
