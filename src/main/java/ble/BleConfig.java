/*
 * Plain mutable settings holder. Fields without an initializer start at false, zero or null, so
 * retries, auto connect, connect by scan and the write timeout are off or zero until set.
 */
package ble;

import android.bluetooth.le.ScanFilter;

import java.util.UUID;

/**
 * Settings of the BLE stack, filled in by InitCallback before init. Times are in milliseconds.
 */
public class BleConfig {
    public boolean logEnabled;
    public String logTag = "AndroidBLE";
    public long scanTimeout = 10000L;
    public int retryCount;
    public boolean autoConnect;
    public long writeTimeout;
    public long connectTimeout = 10000L;
    public boolean connectByScan;
    public ScanFilter scanFilter;
    public UUID uuidService;
    public UUID uuidCharacteristic;
}
