// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: request.NotifyRequest (a = the notify callback, b = the GATT side).
package r2;

import cn.com.heaton.blelibrary.ble.BleRequestImpl;

public final class e_2 {
    public bluetooth.GattCharacteristicCallback a;
    public BleRequestImpl b = BleRequestImpl.getInstance();
}
