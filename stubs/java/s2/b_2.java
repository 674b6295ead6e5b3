// Stand-in for a BLE library internal (cn.com.heaton.blelibrary, not served by Maven Central) under the shrunk name the copied internals in ble/connect call: scan.BluetoothScannerImplLollipop (a = adapter, b = scan request, d = LE scanner, e = filters, f = results callback).
package s2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;

import java.util.ArrayList;
import java.util.List;

public final class b_2 extends a_2 {
    public final BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
    public r2.i_2 b;
    public BluetoothLeScanner d;
    public final List<ScanFilter> e = new ArrayList<>();
    /** Hands each result to the scan request's callback as a device; a failure gives its code. */
    public final ScanCallback f = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (b == null || b.c == null) {
                return;
            }
            model.BleDevice device = new model.BleDevice(result.getDevice().getAddress(), result.getDevice().getName());
            byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            b.c.onValueChanged(device, result.getRssi(), record);
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (b != null && b.c != null) {
                b.c.onMtuChanged(errorCode);
            }
        }
    };
}
