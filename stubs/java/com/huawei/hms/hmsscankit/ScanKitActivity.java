/*
 * Stand-in for HMS Scan Kit's scanning screen (com.huawei.hms:scan, served only from Huawei's
 * repository). No camera decoding is done: the screen waits for the code a test or the start hands
 * to ScanUtil.deliverScanResult, then returns it under ScanUtil.RESULT with RESULT_OK. A code whose
 * format the scan's options do not accept is ignored. Back returns RESULT_CANCELED.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

public class ScanKitActivity extends Activity {
    static final String EXTRA_MODE = "com.huawei.hms.hmsscankit.MODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("Scanning…");
        setContentView(hint);
        setResult(RESULT_CANCELED);
        ScanUtil.scannerOpened(this);
    }

    @Override
    protected void onDestroy() {
        ScanUtil.scannerClosed(this);
        super.onDestroy();
    }

    /** Returns the code if this scan accepts its format; true when the screen closed with it. */
    boolean finishWith(HmsScan scan) {
        int mode = getIntent().getIntExtra(EXTRA_MODE, HmsScanBase.ALL_SCAN_TYPE);
        if (mode != HmsScanBase.ALL_SCAN_TYPE && (mode & scan.getScanType()) == 0) {
            return false;
        }
        setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, scan));
        finish();
        return true;
    }
}
