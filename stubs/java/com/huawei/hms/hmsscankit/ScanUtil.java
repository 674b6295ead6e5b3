/*
 * Stand-in for HMS Scan Kit's ScanUtil (com.huawei.hms:scan, served only from Huawei's repository).
 * startScan opens ScanKitActivity for a result (it must be declared in the manifest). Decoding is
 * not done here: the code comes from deliverScanResult, the hook for tests and the start, which
 * hands it to the open scanner, or keeps it for the next one opened.
 * buildBitmap needs a code encoder, which this stand-in does not have: it throws WriterException.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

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
        throw new WriterException("no code encoder in this build");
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
