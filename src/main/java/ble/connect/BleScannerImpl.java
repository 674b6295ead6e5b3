/*
 * Implements the raw BleOperations interface for BleDevice objects by handing each call to request
 * objects shared through AppHelper. Because callbacks are stored on those shared objects, a later
 * call replaces the callback of an earlier one. startScan holds most of the logic. It rejects a
 * null callback and reports permission or state problems through onMtuChanged codes. It starts a
 * scan only while scanRequest.a is false, may post a delayed task, and picks filters and scan mode
 * from whether the app process is in the foreground.
 */
package ble.connect;

import android.app.ActivityManager;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import cn.com.heaton.blelibrary.ble.BleRequestImpl;

import h2.d_2;
import h2.e_2;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import r2.h_2;
import r2.i_2;
import r2.j_2;

import model.BleDevice;

/**
 * Each operation fetches its request object by class from AppHelper.getOrCreate and delegates to it.
 */
public class BleScannerImpl<T extends BleDevice> implements BleOperations {
    /**
     * If h2.a_2.e().j is still null, fills it with a d_2 built from those options. It then returns
     * the connect request's result for a new BleDevice made from address and an empty string.
     */
    @Override
    public boolean connect(String address, bluetooth.BleCallback callback) {
        r2.a_2 connectRequest = (r2.a_2) app.helper.AppHelper.getOrCreate(r2.a_2.class);
        Objects.requireNonNull(connectRequest);
        e_2 options = h2.a_2.e();
        if (options.j == null) {
            options.j = new d_2(options);
        }
        Objects.requireNonNull((d_2) options.j);
        return connectRequest.e(new BleDevice(address, ""), callback);
    }

    /**
     * A null callback falls through to the IllegalArgumentException at the end. Every other path
     * returns without throwing, including the failures reported through onMtuChanged.
     */
    @Override
    public void startScan(bluetooth.GattValueCallback callback, long time) {
        i_2 scanRequest = (i_2) app.helper.AppHelper.getOrCreate(i_2.class);
        Objects.requireNonNull(scanRequest);
        if (callback != null) {
            scanRequest.c = callback;
            Context context = h2.a_2.b().a;
            // On API 23 and later, a coarse-location result other than 0 (not granted) reports
            // 2008 and returns before any scan state changes.
            if (Build.VERSION.SDK_INT >= 23 && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                bluetooth.GattValueCallback scanCallback = scanRequest.c;
                if (scanCallback != null) {
                    scanCallback.onMtuChanged(2008);
                    return;
                }
                return;
            } else if (!scanRequest.a()) {
                return;
            } else {
                if (!scanRequest.a) {
                    // A negative time posts nothing. Otherwise new h_2(scanRequest) runs on
                    // scanRequest.e after time milliseconds, tagged "stop_token".
                    if (time >= 0) {
                        androidx.core.os.HandlerCompat.postDelayed(scanRequest.e, new h_2(scanRequest), "stop_token", time);
                    }
                    s2.a_2 scannerInstance = s2.a_2.c;
                    // The scanner is created once and kept in the static s2.a_2.c. Every scan
                    // therefore reuses the same instance, its filter list e and its scan callback
                    // f.
                    if (scannerInstance == null) {
                        scannerInstance = new s2.b_2();
                        s2.a_2.c = scannerInstance;
                    }
                    s2.b_2 scanner = (s2.b_2) scannerInstance;
                    scanner.b = scanRequest;
                    // scanRequest.a is set before the scan starts. A call made while it is still
                    // true reports 2020 instead of scanning again.
                    scanRequest.a = true;
                    if (scanner.d == null) {
                        scanner.d = scanner.a.getBluetoothLeScanner();
                    }
                    Context context2 = h2.a_2.b().a;
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context2.getSystemService("activity")).getRunningAppProcesses();
                    // the app counts as in the background when its process is found and not in the foreground
                    boolean inBackground = false;
                    int i = 0;
                    while (true) {
                        if (i >= runningAppProcesses.size()) {
                            break;
                        }
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = runningAppProcesses.get(i);
                        if (runningAppProcessInfo.processName.equals(context2.getPackageName())) {
                            // Importance 100 is IMPORTANCE_FOREGROUND, so 100 gives false and 200
                            // gives true. If no process matches the package name, the flag stays
                            // false and the scan runs in foreground mode.
                            inBackground = runningAppProcessInfo.importance != 100;
                            break;
                        }
                        i++;
                    }
                    h2.c_2.b("BluetoothScannerImplLol", "currently in the background:>>>>>" + inBackground);
                    ScanFilter scanFilter = h2.a_2.e().i;
                    // A configured filter is appended to scanner.e on every scan start, so
                    // repeated scans append it again.
                    if (scanFilter != null) {
                        scanner.e.add(scanFilter);
                    }
                    ScanSettings.Builder builder;
                    // In the background with no configured filter, a filter on the service UUID
                    // from h2.a_2.e().l is appended and SCAN_MODE_LOW_POWER (0) is used. In the
                    // foreground with no configured filter, the list is emptied, so the scan is
                    // unfiltered, and SCAN_MODE_LOW_LATENCY (2) is used.
                    if (inBackground) {
                        UUID serviceUuid = h2.a_2.e().l;
                        if (scanFilter == null) {
                            scanner.e.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(serviceUuid.toString())).build());
                        }
                        builder = new ScanSettings.Builder().setScanMode(0);
                    } else {
                        if (scanFilter == null) {
                            scanner.e.clear();
                        }
                        builder = new ScanSettings.Builder().setScanMode(2);
                    }
                    ScanSettings settings = builder.build();
                    scanner.d.startScan(scanner.e, settings, scanner.f);
                    return;
                }
                bluetooth.GattValueCallback scanCallback2 = scanRequest.c;
                if (scanCallback2 != null) {
                    scanCallback2.onMtuChanged(2020);
                    return;
                }
                return;
            }
        }
        throw new IllegalArgumentException("BleScanCallback can not be null!");
    }

    @Override
    public boolean writeCharacteristic2(Object device, byte[] data, bluetooth.CharacteristicChangeCallback callback) {
        // device must be a BleDevice; any other type throws ClassCastException.
        BleDevice bleDevice = (BleDevice) device;
        j_2 writeRequest = (j_2) app.helper.AppHelper.getOrCreate(j_2.class);
        writeRequest.a = callback;
        // With no write characteristic for the address, the GATT side reports 2045 and false is
        // returned; true means the write was started, not that it completed.
        boolean writeCharacteristic = BleRequestImpl.getInstance().writeCharacteristic(bleDevice.address, data);
        h2.c_2.b("BleRequestImpl", bleDevice.address + " -- write result:" + writeCharacteristic);
        return writeCharacteristic;
    }

    /**
     * Stores the callback on the shared notify request, then enables or disables notification for
     * the device's address through notifyRequest.b.
     */
    @Override
    public void setNotification(Object device, boolean isEnable, bluetooth.GattCharacteristicCallback callback) {
        BleDevice bleDevice = (BleDevice) device;
        r2.e_2 notifyRequest = (r2.e_2) app.helper.AppHelper.getOrCreate(r2.e_2.class);
        notifyRequest.a = callback;
        notifyRequest.b.setCharacteristicNotification(bleDevice.address, isEnable);
    }

    @Override
    public void disconnect(Object device) {
        BleDevice bleDevice = (BleDevice) device;
        r2.a_2 connectRequest = (r2.a_2) app.helper.AppHelper.getOrCreate(r2.a_2.class);
        bluetooth.BleCallback callback = connectRequest.d;
        // A null device returns before anything changes; the cast above lets null through.
        if (bleDevice == null) {
            return;
        }
        connectRequest.d = callback;
        // connected is cleared before the disconnect is passed on for the address.
        bleDevice.connected = false;
        connectRequest.c.disconnect(bleDevice.address);
    }

    /**
     * Calls c() on the same shared scan request that startScan uses.
     */
    @Override
    public void stopScan() {
        ((i_2) app.helper.AppHelper.getOrCreate(i_2.class)).c();
    }
}
