/*
 * Abstracts BLE connecting, scanning, notification and writes over a device type T, with each
 * operation reporting through a callback from the bluetooth package.
 */
package ble.connect;

public interface BleOperations<T> {
    boolean connect(String address, bluetooth.BleCallback<T> callback);

    void disconnect(T device);

    void setNotification(T device, boolean isEnable, bluetooth.GattCharacteristicCallback<T> callback);

    void startScan(bluetooth.GattValueCallback<T> callback, long time);

    void stopScan();

    boolean writeCharacteristic2(T device, byte[] data, bluetooth.CharacteristicChangeCallback<T> callback);
}
