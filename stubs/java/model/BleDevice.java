// Stand-in for the BLE library's device model (cn.com.heaton.blelibrary.ble.model.BleDevice): the renamed
// name model.BleDevice that the copied library code (ble/connect, the r2/s2 request stand-ins) and the
// BLE helpers use. Holds the members they read: address, name and the connected flag.
package model;

public class BleDevice {
    public String address;
    public String name;
    public boolean connected;

    public BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }
}
