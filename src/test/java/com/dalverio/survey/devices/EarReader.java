/*
 * Plays a BT05 ear-tag reader against the app's BLE library. phoneHasBle switches on the shadow
 * adapter, advertise feeds the running scan a result and hands the device to BleRequestImpl, and
 * notify pushes a frame as the reader would. tagFrame builds tag frames whose check word is an
 * HMAC-SHA1 folded by check. beside starts a main-looper loop that advertises until the app links,
 * then answers the first read command written after the call with the held frame. The static
 * fields held, heldAfter and on are shared between beside and that loop.
 */
package com.dalverio.survey.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import model.BleDevice;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.robolectric.Shadows.shadowOf;

/**
 * The BT05 ear-tag reader as the tests and the start runner's reader step hand it to the app: a phone
 * with BLE, the reader advertising and accepting the link (through the BLE library's stand-in), and the
 * frames it notifies.
 */
public final class EarReader {
    static final String ADDRESS = "00:11:22:33:44:55";
    /** The reader's serial service characteristic, the one the app's BLE options name. */
    static final UUID SERIAL = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /** The key the app's tag check uses (BleHelper.decodeDeviceId). */
    static final byte[] KEY = "YOUR_HMAC_KEY".getBytes(StandardCharsets.UTF_8);

    private EarReader() {
    }

    /** The phone has Bluetooth LE, switched on. */
    public static void phoneHasBle() {
        Context app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /**
     * The running scan sees an advertiser with this name, in range and accepting a link (the BLE
     * library's GATT side links it when the app connects); false when no scan runs.
     */
    public static boolean advertise(String name) {
        // the LE scanner the BLE library scans with (it keeps the one it got first)
        s2.b_2 library = (s2.b_2) s2.a_2.c;
        // Returns false while no scan is running, so a caller such as beside's loop can simply try
        // again later.
        if (library == null || library.d == null || shadowOf(library.d).getScanCallbacks().isEmpty()) return false;
        // The device is handed over before any callback sees the scan result, so it is already
        // known when the app reacts to that result.
        BleRequestImpl.<BleDevice>getInstance().deviceConnected(new BleDevice(ADDRESS, name), ADDRESS, SERIAL, SERIAL);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        shadowOf(device).setName(name);
        // Iterates a copy, so a callback that stops the scan and removes itself does not disturb
        // the loop.
        for (ScanCallback callback : new java.util.ArrayList<>(shadowOf(library.d).getScanCallbacks())) {
            // Uses CALLBACK_TYPE_ALL_MATCHES, RSSI -50 and timestamp 0; no scan record is given.
            callback.onScanResult(1, new ScanResult(device, null, -50, 0L));
        }
        return true;
    }

    /** No reader in range (also none left from an earlier test). */
    public static void outOfRange() {
        BleRequestImpl.getInstance().deviceGone(ADDRESS);
    }

    /** The reader notifies one frame. */
    public static void notify(byte[] frame) {
        BleRequestImpl.getInstance().deliverFrame(ADDRESS, frame);
    }

    /** A tag frame (type 34) for factory, area and serial, its check word signed with the key. */
    public static byte[] tagFrame(int factory, int area, int serial, boolean signed) {
        // Id layout: bytes 0-1 factory and 2-3 area, big-endian; 4-7 the check word; 8-11 serial,
        // big-endian. For example factory 1, area 2, serial 42 give 00 01 00 02, then the check,
        // then 00 00 00 2A.
        byte[] id = new byte[12];
        id[0] = (byte) (factory >> 8);
        id[1] = (byte) factory;
        id[2] = (byte) (area >> 8);
        id[3] = (byte) area;
        id[8] = (byte) (serial >> 24);
        id[9] = (byte) (serial >> 16);
        id[10] = (byte) (serial >> 8);
        id[11] = (byte) serial;
        // The check covers the eight id bytes outside the check word, in order.
        byte[] check = check(new byte[]{id[0], id[1], id[2], id[3], id[8], id[9], id[10], id[11]});
        // An unsigned frame flips the low check byte with 0x5a, so the app's tag check fails while
        // the layout stays the same.
        if (!signed) check[0] ^= 0x5a;
        System.arraycopy(check, 0, id, 4, 4);
        // start, address, type 34, length 17, three header bytes, the 12 id bytes, two spare, checksum, end
        byte[] frame = new byte[24];
        frame[0] = (byte) 0xBB;
        frame[2] = 34;
        frame[4] = 17;
        System.arraycopy(id, 0, frame, 8, 12);
        int sum = 0;
        // Bytes 1 to 21 are summed as signed Java bytes; keeping only the low byte gives the same
        // value as an unsigned sum mod 256.
        for (int i = 1; i < 22; i++) sum += frame[i];
        frame[22] = (byte) sum;
        frame[23] = 126;
        return frame;
    }

    /** The tag the reader is held to, for the app's next read; the read commands written to it before. */
    private static volatile byte[] held;
    /**
     * The written-frame count at the last beside call; only writes past it are answered.
     */
    private static int heldAfter;
    /**
     * Set once the loop is posted, so later beside calls only re-arm held and heldAfter.
     */
    private static boolean on;

    /**
     * The reader switched on beside the phone (the start runner): from now on it answers the app's scans
     * and takes the link; held to a tag (its number, or null), it answers the app's next read command
     * with that tag's frame.
     */
    public static void beside(String tag) {
        // The tag number splits into digits 0-3 for factory, 4-7 for area and the rest for serial,
        // e.g. "0001000242" gives factory 1, area 2, serial 42.
        held = tag == null ? null : tagFrame(Integer.parseInt(tag.substring(0, 4)), Integer.parseInt(tag.substring(4, 8)),
                Integer.parseInt(tag.substring(8)), true);
        // Writes the app made before this call do not count as a request for this tag.
        heldAfter = BleRequestImpl.getInstance().writtenFrames(ADDRESS).size();
        if (on) return;
        on = true;
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                // Until the app has the device, the loop keeps advertising; while no scan runs
                // advertise returns false and the next tick tries again.
                if (BleRequestImpl.getInstance().getBleDevice(ADDRESS) == null) advertise("BT05");
                else if (held != null && BleRequestImpl.getInstance().writtenFrames(ADDRESS).size() > heldAfter) {
                    byte[] frame = held;
                    // Cleared before notifying, so the tag is answered only once.
                    held = null;
                    EarReader.notify(frame);
                }
                // Reposts itself every 50 ms for as long as the main looper runs.
                main.postDelayed(this, 50);
            }
        });
    }

    /** HMAC-SHA1 of the payload folded into one word by XOR, low byte first. */
    private static byte[] check(byte[] payload) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(KEY, "HmacSHA1"));
            byte[] d = mac.doFinal(payload);
            int x = 0;
            // HMAC-SHA1 gives 20 bytes, so five big-endian words are XORed together.
            for (int i = 0; i < d.length; i += 4) {
                x ^= (d[i] & 0xFF) << 24 | (d[i + 1] & 0xFF) << 16 | (d[i + 2] & 0xFF) << 8 | (d[i + 3] & 0xFF);
            }
            // The word is written low byte first, the order it sits in at id bytes 4-7.
            return new byte[]{(byte) x, (byte) (x >> 8), (byte) (x >> 16), (byte) (x >> 24)};
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
