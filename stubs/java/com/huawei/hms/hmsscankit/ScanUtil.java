/*
 * Stand-in for HMS Scan Kit's ScanUtil (com.huawei.hms:scan, served only from Huawei's repository).
 * startScan opens ScanKitActivity for a result (it must be declared in the manifest). Decoding is
 * not done here: the code comes from deliverScanResult, the hook for tests and the start, which
 * hands it to the open scanner, or keeps it for the next one opened.
 * buildBitmap draws a QR code of the text (QrMatrix) scaled into width x height with a quiet zone;
 * a logo from the option is drawn in the middle, and the code then uses the highest error
 * correction level so that it still reads. Only QR codes are built.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

public class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;

    private static ScanKitActivity openScanner;
    private static HmsScan pending;

    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, ScanKitActivity.class);
        if (options != null) {
            intent.putExtra(ScanKitActivity.EXTRA_MODE, options.mode);
        }
        activity.startActivityForResult(intent, requestCode);
        return SUCCESS;
    }

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option)
            throws WriterException {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new WriterException("content, width and height are required");
        }
        // Any type other than QR throws here, while Scan Kit's buildBitmap also builds barcode
        // formats such as EAN-13 and Code 128.
        if (type != HmsScanBase.QRCODE_SCAN_TYPE) {
            throw new WriterException("only QR codes can be built");
        }
        Bitmap logo = option == null ? null : option.qrLogoBitmap;
        QrMatrix qr;
        try {
            qr = QrMatrix.encode(content, logo != null ? QrMatrix.LEVEL_H : QrMatrix.LEVEL_M, -1);
        } catch (IllegalArgumentException e) {
            throw new WriterException(e.getMessage());
        }
        // The margin is fixed at two modules in this stub, while Scan Kit takes it from the
        // option's setBitmapMargin.
        int quiet = 2;
        int modules = qr.size + quiet * 2;
        int scale = Math.max(1, Math.min(width, height) / modules);
        int left = (width - modules * scale) / 2 + quiet * scale;
        int top = (height - modules * scale) / 2 + quiet * scale;
        int[] pixels = new int[width * height];
        // The colours are fixed black on white in this stub, while Scan Kit takes them from the
        // option's setBitmapColor and setBitmapBackgroundColor.
        java.util.Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < qr.size; y++) {
            for (int x = 0; x < qr.size; x++) {
                if (!qr.isDark(x, y)) {
                    continue;
                }
                for (int py = top + y * scale; py < top + (y + 1) * scale; py++) {
                    for (int px = left + x * scale; px < left + (x + 1) * scale; px++) {
                        if (px >= 0 && px < width && py >= 0 && py < height) {
                            pixels[py * width + px] = Color.BLACK;
                        }
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            int side = qr.size * scale / 5;
            int cx = left + qr.size * scale / 2;
            int cy = top + qr.size * scale / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(cx - side / 2, cy - side / 2, cx + side / 2, cy + side / 2), null);
        }
        return bitmap;
    }

    /** Test/start hook: the code the camera "sees". */
    public static synchronized void deliverScanResult(HmsScan scan) {
        if (openScanner == null || !openScanner.finishWith(scan)) {
            pending = scan;
        }
    }

    static synchronized void scannerOpened(ScanKitActivity activity) {
        openScanner = activity;
        if (pending != null) {
            HmsScan scan = pending;
            pending = null;
            if (!activity.finishWith(scan)) {
                pending = scan;
            }
        }
    }

    static synchronized void scannerClosed(ScanKitActivity activity) {
        if (openScanner == activity) {
            openScanner = null;
        }
    }
}
