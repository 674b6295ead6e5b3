// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: scan.BleScannerCompat (c = the scanner singleton).
package s2;

public abstract class a_2 {
    public static a_2 c;
}
