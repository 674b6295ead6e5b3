// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: request.ScanRequest (a = scanning, c = scan callback, e = handler, a() = may scan, c() = stopScan).
package r2;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    /** Bluetooth is off: no scan starts. */
    public static final int BLUETOOTH_NOT_OPEN = 2005;

    public boolean a;
    public bluetooth.GattValueCallback c;
    public final Handler e = new Handler(Looper.getMainLooper());

    /** Whether a scan may start: the adapter exists and is on; else the callback gets 2005. */
    public boolean a() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            return true;
        }
        if (c != null) {
            c.onMtuChanged(BLUETOOTH_NOT_OPEN);
        }
        return false;
    }

    /** Stops a running scan: drops the stop token, stops the LE scan and tells the callback. */
    public void c() {
        if (!a) {
            return;
        }
        a = false;
        e.removeCallbacksAndMessages("stop_token");
        s2.b_2 scanner = (s2.b_2) s2.a_2.c;
        if (scanner != null && scanner.d != null) {
            scanner.d.stopScan(scanner.f);
        }
        if (c != null) {
            c.onFinished();
        }
    }
}
