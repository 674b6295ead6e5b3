/*
 * Pairs a context with a receiver for adapter state broadcasts. StateReceiver ignores every other
 * action and reads the new state from the broadcast extras. It acts through the BleManager
 * singleton, so it needs no reference to the scanner itself. The receiver field holds the instance
 * that the registering code creates.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ble.BleLog;
import ble.BleManager;

/**
 * Watches the adapter state while the BLE stack is up; InitCallback registers the receiver and
 * ReleaseTask unregisters it.
 */
public class BluetoothStateMonitor {
    public final Context context;
    public StateReceiver receiver;

    public BluetoothStateMonitor(Context context) {
        this.context = context;
    }

    /** Logs each switch; when Bluetooth goes off, a running scan is stopped. */
    public static class StateReceiver extends BroadcastReceiver {
        public final BluetoothStateMonitor monitor;

        public StateReceiver(BluetoothStateMonitor monitor) {
            this.monitor = monitor;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                return;
            }
            // A missing extra gives ERROR, which matches neither branch, so nothing happens. The
            // turning-on and turning-off states are ignored as well.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {
                BleLog.debug("Ble", "bluetooth is off");
                BleManager manager = BleManager.getInstance();
                // bleOperations may still be null, so the scan is only stopped once that object
                // exists.
                if (manager.bleOperations != null) {
                    manager.bleOperations.stopScan();
                }
            } else if (state == BluetoothAdapter.STATE_ON) {
                BleLog.debug("Ble", "bluetooth is on");
            }
        }
    }
}
