/*
 * Runs one QR scan inside a transparent host activity and hands the result to a static Kotlin
 * callback. onCreated starts the HMS scanner with request code 112, and onActivityResult accepts
 * only that code together with RESULT_OK. If the last slash-separated segment of the scanned text
 * is 24 hex digits, it becomes 12 bytes for BleHelper.decodeDeviceId. The callback receives a map
 * with the keys url and code, where code is empty when the segment does not match. buildQrBitmap
 * separately renders text as a QR image.
 */
package com.dalverio.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.List;
import java.util.Map;

public final class QrScanActivity extends UtilsTransActivity.TransActivityDelegate{
    public static final QrScanActivity Companion = null;
    /**
     * Shared by all scans and must be set before the scan returns; when it is null the result is
     * dropped and the host still finishes.
     */
    public static kotlin.jvm.functions.Function1<? super Map<String, String>, kotlin.Unit> resultCallback;

    public static final kotlin.Lazy<QrScanActivity> lazyInstance = kotlin.LazyKt.lazy(QrScanFactory.INSTANCE);

    @Override
    public void onCreated(final UtilsTransActivity activity, Bundle savedInstanceState) {
        ScanUtil.startScan(activity, 112, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
    }

    @Override
    public void onActivityResult(UtilsTransActivity activity,int requestCode, int resultCode, Intent data) {
        if (requestCode == 112 && resultCode== Activity.RESULT_OK && data!=null){
            Object obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj instanceof HmsScan) {
                String url =((HmsScan)obj).getOriginalValue();

                // Kotlin split keeps empty segments and always returns at least one element, so
                // lastOrNull is not null here. A URL ending in a slash gives an empty last
                // segment, which fails the hex check and produces an empty code.
                List strings = kotlin.text.StringsKt.split(url, new String[]{"/"}, false, 0);

                if (CommonUtils.orDefaultEmpty((CharSequence) kotlin.collections.CollectionsKt.lastOrNull(strings), null, 1).toString().matches("[0-9a-fA-F]{24}")) {
                    // 末段按十六进制转成字节后再解码
                    String hex = (String) kotlin.collections.CollectionsKt.lastOrNull(strings);
                    int length = hex.length() / 2;
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int start = i * 2;
                        // Each pair of hex digits gives a value from 0 to 255, and the byte cast
                        // wraps values above 127, so "c8" is 200 and becomes -56. A 24-digit
                        // segment such as 0a1b2c3d4e5f60718293a4b5 yields 12 bytes, the first
                        // being 10.
                        bytes[i] = (byte) (Integer.parseInt(hex.substring(start, start + 2), 16) & 0xff);
                    }
                    String substring = BleHelper.INSTANCE.decodeDeviceId(bytes);
                    kotlin.jvm.functions.Function1<? super Map<String, String>, kotlin.Unit> resultCallback = QrScanActivity.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.invoke(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("url", url), new kotlin.Pair<>("code", substring)));
                    }
                } else {
                    kotlin.jvm.functions.Function1<? super Map<String, String>, kotlin.Unit> resultCallback = QrScanActivity.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.invoke(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("url", url), new kotlin.Pair<>("code", "")));
                    }
                }

            }
        }

        // Runs for every result, including a cancelled scan or another request code, so the host
        // always closes.
        activity.finish();
    }

    /**
     * Returns null instead of throwing when the encoder rejects the text or the sizes; the bitmap
     * argument is set as the logo drawn on the QR image.
     */
    public static final Bitmap buildQrBitmap(final String str, final int size, final int size2, final Bitmap bitmap) {
        try {
            return ScanUtil.buildBitmap(str, HmsScanBase.QRCODE_SCAN_TYPE, size, size2, new HmsBuildBitmapOption.Creator().setQRLogoBitmap(bitmap).create());
        } catch (final Exception ex) {
            return null;
        }
    }

}
