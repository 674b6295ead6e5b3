// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: request.WriteRequest (a = the write callback).
package r2;

public final class j_2 {
    public bluetooth.CharacteristicChangeCallback a;
}
