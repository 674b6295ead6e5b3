/*
 * Drives a BLE ear-tag reader through a fixed sequence. init enables Bluetooth and asks for
 * location permission, and InitCallback finishes setup. scanDevices finds a device named BT05,
 * connectDevice and subscribe attach to it, and sendHandshake writes a read command to the first
 * known device. SubscribeCallback parses notifications into frames, and decodeDeviceId turns their
 * tag bytes into ID strings collected in deviceIds. Outcomes reach callers as numeric codes posted
 * through CallbackResultRunnable on the main handler, not as return values. The static
 * receivedBytes, deviceIds and lastRequestTime are shared with SubscribeCallback, and
 * releaseSafely undoes setup so init can run in full again.
 */
package com.dalverio.base.utils;

import android.bluetooth.BluetoothAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import ble.BleLog;
import ble.BleManager;
import util.MainHandler;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;
import model.BleDevice;
import app.ui.callback.ShutdownRunnable;
import tasks.StopScanRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 提供耳标蓝牙开启/关闭，数据处理
 */
public final class BleHelper {

    public static final BleHelper INSTANCE = new BleHelper();

    /**
     * Byte buffer that SubscribeCallback fills across notifications, so a frame split over several
     * packets is joined here; sendHandshake clears it.
     */
    public static final LinkedList<Byte> receivedBytes = new LinkedList<>();
    /**
     * Decoded IDs, kept without duplicates by SubscribeCallback and cleared at each accepted
     * handshake.
     */
    public static final List<String> deviceIds = new ArrayList<>();

    public static final Runnable prepareTask = ShutdownRunnable.INSTANCE;

    public static final Runnable stopScanTask = StopScanRunnable.INSTANCE;

    /**
     * Time in milliseconds of the last accepted handshake; the starting 0 lets the first call
     * through.
     */
    public static long lastRequestTime = 0;

    /**
     * Both default to no-op singletons, so invoking them before they are assigned does nothing.
     */
    public static Function1<? super Unit, Unit> releaseCallback = NoopUnitCallback.INSTANCE;
    public static Function1<? super List<String>, Unit> deviceIdsCallback = NoopListCallback.INSTANCE;

    /**
     * 蓝牙初始化
     * @param result 初始化是否成功
     */
    public final void init(Function1<? super Boolean, Unit> result) {
        // A set appContext marks setup as done, so code 0 is posted at once and no permission
        // request is made; ReleaseTask clears it.
        if (BleManager.getInstance().appContext != null) {
            // 初始化完成
            MainHandler.post(new CallbackResultRunnable(result, 0));
        } else {
            // 初始化
            if (BleManager.getInstance().initialize(Utils.getApp())) {
                // 开启蓝牙
                final BleManager bleManager = BleManager.getInstance();
                // Enabling is requested only when the adapter reports disabled and exists, and the
                // result of enable() is ignored; the location permission request that follows
                // passes its grant flag to InitCallback, which finishes configuration and reports
                // the final code.
                if (!bleManager.isEnabled()) {
                    final BluetoothAdapter bluetoothAdapter = bleManager.bluetoothAdapter;
                    if (bluetoothAdapter != null) {
                        bluetoothAdapter.enable();
                    }
                }
                // 定位授权
                PermissionRequester.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                        new InitCallback(result));
            } else {
                // Code 1 reports that BleManager.initialize failed before any permission was
                // requested.
                MainHandler.post(new CallbackResultRunnable(result, 1));
            }
        }
    }

    /**
     * 订阅蓝牙特征
     * @param result 是否订阅成功
     */
    public final void subscribe(Function1<? super Boolean, Unit> result) {
        // Only the first device in the manager's list is subscribed; an empty list posts code 2.
        if (BleManager.getInstance().getDevices().isEmpty()) {
            MainHandler.post(new CallbackResultRunnable(result, 2));
            BleLog.info("", "Ble 订阅失败");
        } else {
            final BleDevice bleDevice = (BleDevice) BleManager.getInstance().getDevices().get(0);
            // 订阅
            BleManager.getInstance().bleOperations.setNotification(
                    bleDevice,
                    true,
                    new SubscribeCallback(result)
            );
        }
    }

    /**
     * 扫描耳标设备
     * @param scanned 扫描到耳标返回
     */
    public final void scanDevices(final Function1<? super String, Unit> scanned) {
        final List<BleDevice> devices = new ArrayList<>();
        final BleManager bleManager = BleManager.getInstance();
        // Each scan gets a fresh result list owned by its ScanCallback, and the config's
        // connectTimeout value is passed as the second argument of startScan.
        bleManager.bleOperations.startScan(new ScanCallback(devices, scanned), BleManager.getConfig().connectTimeout);
    }

    /**
     * 连接耳标设备
     * @param deviceId 要连接的设备
     * @param result 连接是否成功
     */
    public final void connectDevice(final String deviceId, final Function1<? super Boolean, Unit> result) {
        final BleManager bleManager = BleManager.getInstance();
        final ConnectCallback callback = new ConnectCallback(deviceId, result);
        // Holding the manager's lock serialises this connect with the disconnect loop in
        // ReleaseTask, which takes the same lock.
        synchronized (bleManager.lock) {
            bleManager.bleOperations.connect(deviceId, callback);
        }
    }

    /**
     * 向耳标发送握手信息
     */
    public final void sendHandshake() {
        final long current = System.currentTimeMillis();
        final long elapsed = current - lastRequestTime;
        // Calls within 2000 ms of the last accepted one are dropped, so repeated trigger frames
        // from SubscribeCallback send at most one command every two seconds.
        if (elapsed < 2000) return;
        MainHandler.post(prepareTask);
        lastRequestTime = current;
        // 清空数据
        receivedBytes.clear();
        // Clearing here drops partial frames and earlier IDs, so the collected results belong to
        // this request only.
        deviceIds.clear();
        // 写指令
        final byte[] cmd = new byte[]{-69, 0, 39, 0, 3, 34, 0, 100, 0, 126};
        int checksum = 0;
        for (int i = 1; i < 8; i++) {
            checksum += cmd[i];
        }
        // The checksum is the low byte of the sum of bytes 1 to 7: 0+39+0+3+34+0+100 = 176, stored
        // as (byte)176 = -80, which overwrites the 0 at index 8.
        cmd[8] = (byte)(checksum & 0xFF);

        // Needs at least one device in the manager's list, since get(0) is called without a check.
        final BleDevice bleDevice = (BleDevice) BleManager.getInstance().getDevices().get(0);
        // 读耳标id
        BleManager.getInstance().bleOperations.writeCharacteristic2(
                bleDevice,
                cmd,
                new WriteCallback()
        );
        // stopScanTask runs 2000 ms after the write unless ReleaseTask removes it first.
        MainHandler.handler.postDelayed(stopScanTask, 2000);
    }

    /**
     * 解码出耳标id
     * @param data 订阅消息
     */
    public final String decodeDeviceId(final byte[] data) {
        boolean checked = false;
        // Input shorter than 12 bytes skips the check and gives an empty string; bytes past index
        // 11 are ignored.
        if (data.length >= 12) {
            // 拆分payload和tag
            final byte[] payload = new byte[8];
            final byte[] tag = new byte[4];

            System.arraycopy(data, 0, payload, 0, 4);
            System.arraycopy(data, 4, tag, 0, 4);
            // The 8-byte payload is bytes 0-3 followed by 8-11, and bytes 4-7 form the 4-byte tag
            // it must match.
            System.arraycopy(data, 8, payload, 4, 4);

            byte[] expect = null;
            try {
                final byte[] secret = "YOUR_HMAC_KEY".getBytes(Charsets.UTF_8);
                final SecretKeySpec sks = new SecretKeySpec(secret, "HmacSHA1");
                final Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(sks);
                final byte[] digest = mac.doFinal(payload);

                int xor = 0;
                // HMAC-SHA1 gives 20 bytes, read as five big-endian 32-bit words XORed together;
                // 20 is a multiple of 4, so idx + 3 stays in range.
                for (int idx = 0; idx < digest.length; idx += 4) {
                    final int b1 = digest[idx] & 0xFF;
                    final int b2 = digest[idx + 1] & 0xFF;
                    final int b3 = digest[idx + 2] & 0xFF;
                    final int b4 = digest[idx + 3] & 0xFF;

                    xor ^= (b1 << 24 | b2 << 16 | b3 << 8 | b4);
                }

                // The folded word is laid out low byte first to compare with the tag: xor
                // 0x11223344 gives the bytes 0x44, 0x33, 0x22, 0x11.
                expect = new byte[]{(byte)(xor & 0xFF), (byte)(xor >> 8 & 0xFF), (byte)(xor >> 16 & 0xFF), (byte)(xor >> 24 & 0xFF)};
            } catch (Exception e) {
                // 计算失败时 expect 为 null，校验不通过
            }
            // Arrays.equals is false when expect is still null after an exception, so any failure
            // in the HMAC step rejects the data.
            checked = Arrays.equals(expect, tag);
        }

        if (checked) {
            final int factory = (data[0] & 0xFF) << 8 | (data[1] & 0xFF);
            final int area = (data[2] & 0xFF) << 8 | (data[3] & 0xFF);
            // factory and area are big-endian 16-bit values from bytes 0-1 and 2-3, and serial is
            // big-endian from bytes 8-11.
            final int serial = data[11] & 0xFF | (data[10] & 0xFF) << 8 | (data[9] & 0xFF) << 16 | (data[8] & 0xFF) << 24;

            // Example: factory 1, area 2 and serial 345 format as 0001, 0002 and 0000345, giving
            // 000100020000345; the widths are minimums, so larger values print all their digits.
            return String.format(
                    Locale.CHINESE,
                    "%04d%04d%07d",
                    new Object[] {factory, area, serial}
            );
        } else {
            // An empty string means the input was too short or failed the tag check.
            return "";
        }
    }

    /**
     * 释放蓝牙
     */
    public final void releaseSafely() {
        // Exceptions from ReleaseTask, for example when setup never completed and bleRequest is
        // null, are logged through LogUtils and AppLogger and are not rethrown.
        final String tag = "TryCatchUtils";
        try {
            ReleaseTask.INSTANCE.invoke(Unit.INSTANCE);
        } catch (Exception e) {
            LogUtils.log(3, tag, e);
            AppLogger.INSTANCE.logThrowable(e, 10);
        }
    }
}
