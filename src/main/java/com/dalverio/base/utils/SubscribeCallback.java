/*
 * Reports the outcome of BleHelper.subscribe, with code 8 for success and 9 for failure, and
 * rebuilds notification bytes into frames. Bytes are appended to the shared
 * BleHelper.receivedBytes, then frames are taken from the front. A frame has start byte -69,
 * length in bytes 3 and 4, total size length + 7, checksum at size - 2 and end byte 126. Type 26
 * frames trigger sendHandshake, and type 34 frames carry tag bytes that are decoded and added to
 * BleHelper.deviceIds.
 */
package com.dalverio.base.utils;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.BleLog;
import bluetooth.GattCharacteristicCallback;
import util.MainHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeCallback extends GattCharacteristicCallback {

    public final Function1<? super Boolean, Unit> callback;

    @Override
    public void onSubscribeFailed(Object bleDevice, int errorCode) {
        MainHandler.post(new CallbackResultRunnable(this.callback, 9));
        BleLog.info("", "Ble 订阅失败 errorCode = " + errorCode);
    }

    @Override
    public void onSubscribed(Object bleDevice) {
        BleLog.info("", "Ble 订阅成功");
        MainHandler.post(new CallbackResultRunnable(callback, 8));
    }

    @Override
    public void onCharacteristicChanged(Object device, BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        // A notification with no value adds nothing.
        if (data == null) return;

        // 将接收的数据存入缓存队列
        for (byte value : data) {
            BleHelper.receivedBytes.add(value);
        }
        while (true) {
            // 寻找数据帧开始符
            search: while (BleHelper.receivedBytes.size() > 0) {
                // 解析开始符
                final Byte start = BleHelper.receivedBytes.peek();
                final boolean matched = start != null && start == -69;
                if (!matched) {
                    // 不是合法开始，删除队列顶部
                    BleHelper.receivedBytes.remove();
                    continue;
                }

                while (true) {
                    if (BleHelper.receivedBytes.size() > 0) {
                        // 解析消息标头
                        final int limit = BleHelper.receivedBytes.size();
                        // Fewer than 7 bytes cannot hold header and trailer, so the method returns
                        // and waits for the next notification.
                        if (limit < 7) break;

                        final int length = (BleHelper.receivedBytes.get(3) & 0xFF) << 8 | (BleHelper.receivedBytes.get(4) & 0xFF);
                        // Example: length 3 in bytes 3 and 4 gives a 10-byte frame, the shape
                        // sendHandshake writes.
                        int size = length + 7;
                        // An incomplete frame stays buffered untouched until later notifications
                        // complete it.
                        if (limit < size) break;

                        byte[] packet = new byte[size];
                        for (int idx = 0; idx < size; idx++) {
                            // The frame is removed before it is validated, so an invalid one is
                            // dropped as a whole.
                            packet[idx] = BleHelper.receivedBytes.remove();
                        }

                        // 校验数据
                        boolean validated = false;
                        if (packet[size - 1] - 126 == 0) {
                            int sum = 0;
                            // Bytes 1 to size - 3 are summed as signed values; the low 8 bits
                            // equal those of the unsigned sum, matching sendHandshake's checksum.
                            for (int i = 1; i < size - 2; ++i) {
                                sum += packet[i];
                            }

                            if ((sum & 255) == (packet[size - 2] & 255)) {
                                validated = true;
                            }
                        }
                        if (!validated) {
                            // After a rejected frame the method returns, leaving any remaining
                            // bytes for the next notification.
                            break;
                        }

                        int dataType = packet[2];
                        switch (dataType) {
                            case 26:
                                // 发送读取指令
                                BleHelper.INSTANCE.sendHandshake();
                                break;
                            case 34:
                                // 耳标数据
                                if (length < 5) {
                                    break;
                                }
                                byte[] deviceBuffer = new byte[length - 5];
                                // Tag bytes start at frame offset 8 and number length - 5; length
                                // 17 gives 12 bytes at offsets 8 to 19, the minimum decodeDeviceId
                                // verifies.
                                System.arraycopy(packet, 8, deviceBuffer, 0, deviceBuffer.length);
                                final String deviceId = BleHelper.INSTANCE.decodeDeviceId(deviceBuffer);
                                // 输出耳标
                                BleLog.info("耳标号：", deviceId);
                                // Each ID is kept only once; an unverified tag yields an empty
                                // string, which is kept once like any other value.
                                if (!BleHelper.deviceIds.contains(deviceId)) {
                                    BleHelper.deviceIds.add(deviceId);
                                }
                                break;
                        }
                        // Goes on to the next frame in the buffer, and the loop ends when the
                        // buffer is empty.
                        continue search;
                    }
                    break;
                }

                return;
            }

            return;
        }

    }

    public SubscribeCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }
}
