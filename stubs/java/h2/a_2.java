// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: Ble (e() = options(), b() = the instance; a = its context).
package h2;

import android.content.Context;

public final class a_2 {
    private static a_2 instance;
    private static e_2 options;

    /** The application context the library was initialised with (the GATT side's, once set). */
    public Context a;

    public static synchronized a_2 b() {
        if (instance == null) {
            instance = new a_2();
        }
        if (instance.a == null) {
            instance.a = cn.com.heaton.blelibrary.ble.BleRequestImpl.getInstance().context;
        }
        return instance;
    }

    public static synchronized e_2 e() {
        if (options == null) {
            options = new e_2();
        }
        return options;
    }
}
