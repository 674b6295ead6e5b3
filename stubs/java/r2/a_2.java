// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: request.ConnectRequest (c = the GATT side, d = the connect callback, e = connect).
package r2;

import cn.com.heaton.blelibrary.ble.BleRequestImpl;

public final class a_2 {
    public BleRequestImpl c = BleRequestImpl.getInstance();
    public bluetooth.BleCallback d;

    /**
     * Connects the device at its address through the GATT side, which tells the GATT callback (and so
     * the connect callback kept here) how it went; reports whether it connected and marks the device so.
     */
    public boolean e(model.BleDevice device, bluetooth.BleCallback callback) {
        this.d = callback;
        device.connected = c.connect(device.address);
        return device.connected;
    }
}
