/*
 * Taps 身份证 in the OCR tile's type list and follows two screens: a host screen, then the ID-card
 * scan that the host starts. The test asserts the scan screen's class, waits for the activation
 * failure text, and then requires the full message with ErrorCode:-1.
 */
package com.dalverio.survey.mix;

import android.app.Activity;

import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.minovel.idcard.IdcardScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * OCR识别: the tile's type list starts the ID-card scan, which runs to the engine's licence
 * activation; the engine refuses (no licence here), and the scan screen shows the app's
 * activation-failure message with the code.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrScanTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theIdCardScanStopsAtTheRefusedActivationWithTheAppsMessage() {
        Activity main = MixSteps.tapTile(host, "OCR识别");
        host.idleUntil(() -> UiSteps.findText(main, "身份证") != null, 3000);
        // The type list is shown on the main screen itself, so this click starts the host screen
        // from main.
        UiSteps.findText(main, "身份证").performClick();
        Activity trans = host.follow(main, 3000);
        assertNotNull("the scan's host screen starts", trans);
        Activity scan = host.follow(trans, 3000);
        assertNotNull("the host starts the ID-card scan", scan);
        assertEquals(IdcardScanActivity.class, scan.getClass());
        // The message appears only after the scan screen has started, so the test waits before
        // reading the screen.
        host.idleUntil(() -> AppHost.screen(scan).contains("OCR激活失败"), 3000);
        String screen = AppHost.screen(scan);
        assertTrue(screen, screen.contains("OCR激活失败，ErrorCode:-1"));
    }
}
