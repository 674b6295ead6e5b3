/*
 * Stand-in for the heaton BLE library's BleRequestImpl (cn.com.heaton:blelibrary, not served by Maven
 * Central): the GATT side of the library, holding the app's callbacks, the open GATT links and the
 * characteristics found on each device. No radio is used. A device can be linked only when a test or
 * the start hands it in (deviceConnected); connect then reports it connected to the GATT callback;
 * frames reach the app's callbacks only from deliverFrame; writes are kept per address for the test
 * to read (writtenFrames).
 * The callback fields hold the app's callback objects (its bluetooth.callback interfaces:
 * onConnected, onCharacteristicNotified, ...); they are called by method name so that this library
 * class compiles apart from the app.
 */
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BleRequestImpl<T> {
    private static BleRequestImpl instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The app's BLE options (service and characteristic UUIDs, timeouts). */
    public Object options;
    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    /** Write characteristic found on each device, by address. */
    public final Map<String, BluetoothGattCharacteristic> writeCharacteristics = new HashMap<>();
    /** Notify characteristic found on each device, by address. */
    public final Map<String, BluetoothGattCharacteristic> notifyCharacteristics = new HashMap<>();
    /** Open GATT link of each device, by address. */
    public final Map<String, BluetoothGatt> gatts = new HashMap<>();

    public Object characteristicCallback;
    public Object notifyCallback;
    public Object descriptorCallback;
    public Object rssiCallback;
    public Object mtuCallback;
    public Object changeCallback;
    public Object gattCallback;

    /** The devices in range, by address. */
    private final Map<String, T> devices = new HashMap<>();
    /** The addresses of the devices linked now. */
    private final Set<String> linked = new HashSet<>();
    private final Map<String, List<byte[]>> written = new HashMap<>();

    public static synchronized <T> BleRequestImpl<T> getInstance() {
        if (instance == null) {
            instance = new BleRequestImpl<>();
        }
        return instance;
    }

    /** The devices connected now. */
    public List<T> getConnectedDevices() {
        List<T> out = new ArrayList<>();
        for (String address : linked) {
            out.add(devices.get(address));
        }
        return out;
    }

    /** The connected device with this address, or null. */
    public T getBleDevice(String address) {
        return linked.contains(address) ? devices.get(address) : null;
    }

    /**
     * Sends data to the device's write characteristic. Without one (device not connected) the
     * GATT callback gets status 2045 and nothing is sent.
     */
    public boolean writeCharacteristic(String address, byte[] data) {
        BluetoothGattCharacteristic characteristic = linked.contains(address) ? writeCharacteristics.get(address) : null;
        if (characteristic == null) {
            call(gattCallback, "onGattStatusChanged", getBleDevice(address), 2045);
            return false;
        }
        characteristic.setValue(data);
        List<byte[]> frames = written.get(address);
        if (frames == null) {
            frames = new ArrayList<>();
            written.put(address, frames);
        }
        frames.add(data.clone());
        // In this stub the write callback runs at once, inside this call and on the caller's
        // thread, while a real Android GATT write is confirmed later on a binder thread, after the
        // device answers.
        call(characteristicCallback, "onCharacteristicWrite", getBleDevice(address));
        return true;
    }

    /** Turns notifications of the device's notify characteristic on or off. */
    public boolean setCharacteristicNotification(String address, boolean enable) {
        BluetoothGattCharacteristic characteristic = linked.contains(address) ? notifyCharacteristics.get(address) : null;
        if (characteristic == null) {
            return false;
        }
        // In this stub, disabling does nothing and enabling calls back at once; on a real link,
        // notifications are switched by writing the characteristic's client configuration
        // descriptor, and are confirmed only when that write completes.
        if (enable) {
            call(characteristicCallback, "onNotifyEnabled", getBleDevice(address));
        }
        return true;
    }

    public void disconnect(String address) {
        gatts.remove(address);
        if (linked.remove(address)) {
            call(gattCallback, "onDisconnected", devices.get(address));
        }
    }

    /**
     * Connects the device at this address. One handed in by deviceConnected is reported connected to
     * the GATT callback; for any other the GATT callback gets status 133, the stack's failed connect.
     */
    public boolean connect(String address) {
        T device = devices.get(address);
        if (device == null) {
            call(gattCallback, "onGattStatusChanged", null, 133);
            return false;
        }
        linked.add(address);
        call(gattCallback, "onConnected", device);
        return true;
    }

    /**
     * Test/start hook: the device at this address is in range and accepts a link; linked, it offers a
     * write and a notify characteristic with these UUIDs.
     */
    public void deviceConnected(T device, String address, UUID writeUuid, UUID notifyUuid) {
        devices.put(address, device);
        writeCharacteristics.put(address, new BluetoothGattCharacteristic(writeUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notifyCharacteristics.put(address, new BluetoothGattCharacteristic(notifyUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
    }

    /** Test/start hook: the device at this address went out of range; a link to it drops. */
    public void deviceGone(String address) {
        disconnect(address);
        devices.remove(address);
        writeCharacteristics.remove(address);
        notifyCharacteristics.remove(address);
    }

    /** Test/start hook: the device sent this frame on its notify characteristic. */
    public void deliverFrame(String address, byte[] frame) {
        BluetoothGattCharacteristic characteristic = notifyCharacteristics.get(address);
        T device = getBleDevice(address);
        if (characteristic == null || device == null) {
            throw new IllegalStateException("no connected device at " + address);
        }
        characteristic.setValue(frame);
        call(notifyCallback, "onCharacteristicNotified", device, characteristic);
        call(changeCallback, "onCharacteristicChanged", device, characteristic);
    }

    /** Test hook: the frames written to the device at this address, oldest first. */
    public List<byte[]> writtenFrames(String address) {
        List<byte[]> frames = written.get(address);
        return frames == null ? Collections.<byte[]>emptyList() : Collections.unmodifiableList(frames);
    }

    /** Calls the callback's public method of that name taking that many arguments, if it is set. */
    private static void call(Object callback, String name, Object... args) {
        if (callback == null) {
            return;
        }
        // The match is on name and argument count only, and the first such public method wins. A
        // callback that lacks the method is skipped without error, and argument types are not
        // checked before invoke.
        for (Method method : callback.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    method.setAccessible(true);
                    method.invoke(callback, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return;
            }
        }
    }
}
