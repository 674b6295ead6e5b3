package ble.connect;

/**
 * Device-typed BLE operations. connect takes an address instead of a device.
 */
public interface BleOperations<T> {
    boolean connect(String address, j2.a_2<T> callback);

    void disconnect(T device);

    void setNotification(T device, boolean isEnable, j2.b_2<T> callback);

    void startScan(j2.c_2<T> callback, long time);

    void stopScan();

    boolean writeCharacteristic2(T device, byte[] data, j2.d_2<T> callback);
}
