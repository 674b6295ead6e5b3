// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: BleFactory, the device factory kept in the options (created on first connect).
package h2;

public final class d_2 {
    public final e_2 options;

    public d_2(e_2 options) {
        this.options = options;
    }
}
