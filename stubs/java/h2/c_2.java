// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: BleLog (b = debug).
package h2;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }
}
