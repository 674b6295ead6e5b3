/*
 * Process-wide holder of the BLE objects. getInstance and getConfig each lazily create one object
 * under the class lock. The instance fields are public and filled in by the setup code, and this
 * class only reads them. isEnabled answers from the adapter, and getDevices from BleRequestImpl's
 * own singleton.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import ble.connect.BleOperations;
import bluetooth.BluetoothStateMonitor;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;

import java.util.List;

/**
 * The BLE stack's state: set up by InitCallback, torn down by ReleaseTask. appContext is null
 * until init succeeds.
 */
public class BleManager {
    private static BleManager instance;
    /**
     * Public and static, so it can be assigned directly. getConfig only creates a new one while it
     * is still null.
     */
    public static BleConfig config;

    /** Held while connecting and while disconnecting every device. */
    public final Object lock = new Object();
    public Context appContext;
    public BluetoothAdapter bluetoothAdapter;
    public BleOperations bleOperations;
    public BleRequestImpl bleRequest;
    public BluetoothStateMonitor stateMonitor;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /** The settings in use; made with their defaults on first use. */
    public static synchronized BleConfig getConfig() {
        if (config == null) {
            config = new BleConfig();
        }
        return config;
    }

    /** False when the device has no Bluetooth LE. */
    public boolean initialize(Context context) {
        // Only the LE feature is checked. The context is not stored, and true does not mean
        // Bluetooth is switched on.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        return true;
    }

    /** Whether the adapter exists and Bluetooth is switched on. */
    public boolean isEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /** The devices connected now. */
    public List getDevices() {
        // Reads BleRequestImpl's singleton, not the bleRequest field.
        return BleRequestImpl.getInstance().getConnectedDevices();
    }
}
