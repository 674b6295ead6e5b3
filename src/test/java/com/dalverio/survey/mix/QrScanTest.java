/*
 * Tests that a scanned web address opens in the app's web view. The static scan helper, which
 * ScanRulesTest also uses, runs the whole scan path. The 扫码 tile starts a host screen, and the
 * host starts the scanner. The code is given to the scanner, and once the scanner finishes, its
 * result is handed to the host by hand. Whatever the app does with the code is then started from
 * the main screen, which scan returns.
 */
package com.dalverio.survey.mix;

import android.app.Activity;

import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.survey.AppHost;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 扫码: the home tile's scanner; a scanned web address opens in the app's web view. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** Taps 扫码, lets the scanner see the code and hands its answer back to the scan's host screen; returns the main screen. */
    static Activity scan(AppHost host, String code) {
        Activity main = MixSteps.tapTile(host, "扫码");
        Activity trans = host.follow(main, 3000);
        assertNotNull("the scan's host screen starts", trans);
        Activity scanner = host.follow(trans, 3000);
        assertNotNull("the host opens the scanner", scanner);
        assertEquals(ScanKitActivity.class, scanner.getClass());
        // Gives the scanner a QR code result that carries the text.
        ScanUtil.deliverScanResult(new HmsScan(code, HmsScanBase.QRCODE_SCAN_TYPE));
        host.idleUntil(scanner::isFinishing, 3000);
        // Robolectric does not return the scanner's result to the screen that started it, so the
        // request, the result code and the data are passed over here.
        shadowOf(trans).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The host closes once it has handled the result.
        host.idleUntil(trans::isFinishing, 3000);
        return main;
    }

    @Test
    public void aScannedAddressOpensInTheWebView() {
        String url = "https://www.example.cn/notice/2026/0315";
        Activity main = scan(host, url);
        Activity web = host.follow(main, 3000);
        assertNotNull("the web view opens", web);
        assertEquals(WebViewActivity.class, web.getClass());
        // The address reaches the web view unchanged, in its link extra.
        assertEquals(url, web.getIntent().getStringExtra("link"));
    }
}
