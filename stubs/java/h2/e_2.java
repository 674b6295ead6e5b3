// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: Ble.Options (i = scan filter, j = device factory, l = service UUID).
package h2;

import android.bluetooth.le.ScanFilter;

import java.util.UUID;

public final class e_2 {
    public ScanFilter i;
    public Object j;
    public UUID l;
}
