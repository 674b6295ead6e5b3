/*
 * Tests the bank-card scan and how scanned codes are read. The bank-card test follows the OCR
 * tile's type list to the bank scan screen and checks its message. The ear tag tests build a code
 * with earTagCode: a 12-byte record whose bytes 4–7 hold a 32-bit tag folded from an HMAC-SHA1 of
 * the other eight bytes. They send that code through QrScanTest.scan as the end of an address. A
 * code with the right tag shows its number on the main screen and starts nothing. A code with one
 * bit changed, or an ending that is not hex, opens in the web view.
 */
package com.dalverio.survey.mix;

import android.app.Activity;

import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.survey.AppHost;
import com.dalverio.survey.report.UiSteps;
import com.minovel.bank.BankScanActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The scans' rules: the bank-card engine's activation is refused as the ID-card one is; an ear tag's
 * code (an address ending in 24 hex digits whose 4-byte tag is the HMAC of its payload) shows the
 * tag number in the OCR popup, and one whose tag does not match is taken for a plain address.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanRulesTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theBankCardScanStopsAtTheRefusedActivationWithTheAppsMessage() {
        Activity main = MixSteps.tapTile(host, "OCR识别");
        host.idleUntil(() -> UiSteps.findText(main, "银行卡") != null, 3000);
        UiSteps.findText(main, "银行卡").performClick();
        Activity trans = host.follow(main, 3000);
        assertNotNull(trans);
        Activity scan = host.follow(trans, 3000);
        assertNotNull(scan);
        assertEquals(BankScanActivity.class, scan.getClass());
        String screen = AppHost.screen(scan);
        // The bank-card message is worded differently from the ID-card one but carries the same
        // code, -1.
        assertTrue(screen, screen.contains("OCR核心激活失败:-1"));
    }

    /** Factory 12, area 3, serial 456, with the tag the ear tag's maker signs it with (or a wrong one). */
    private static String earTagCode(boolean signed) throws Exception {
        // Twelve bytes: factory 12 in bytes 0–1, area 3 in bytes 2–3, four zero bytes where the
        // tag goes, and serial 456 (0x01C8) in bytes 8–11.
        byte[] data = {0, 12, 0, 3, 0, 0, 0, 0, 0, 0, 1, (byte) 0xC8};
        // The signed payload leaves out bytes 4–7, where the tag itself is stored.
        byte[] payload = {data[0], data[1], data[2], data[3], data[8], data[9], data[10], data[11]};
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("YOUR_HMAC_KEY".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] digest = mac.doFinal(payload);
        int fold = 0;
        // Folds the 20-byte digest into 32 bits by XORing its five big-endian words.
        for (int i = 0; i < digest.length; i += 4) {
            fold ^= (digest[i] & 0xFF) << 24 | (digest[i + 1] & 0xFF) << 16 | (digest[i + 2] & 0xFF) << 8 | (digest[i + 3] & 0xFF);
        }
        if (!signed) {
            // Flipping the lowest bit gives a tag that differs from the right one in exactly one
            // bit.
            fold ^= 1;
        }
        for (int i = 0; i < 4; i++) {
            // The tag is stored low byte first: byte 4 gets bits 0–7, so the flipped bit lands in
            // byte 4.
            data[4 + i] = (byte) (fold >> (8 * i));
        }
        StringBuilder hex = new StringBuilder();
        // Two lowercase hex digits per byte, 24 digits in all.
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    @Test
    public void anEarTagsCodeShowsItsNumberInTheOcrPopup() throws Exception {
        String url = "https://tag.example.cn/e/" + earTagCode(true);
        Activity main = QrScanTest.scan(host, url);
        // The number shows factory, area and serial zero-padded to 4, 4 and 7 digits: 0012, 0003
        // and 0000456.
        host.idleUntil(() -> UiSteps.findText(main, "001200030000456") != null, 3000);
        assertNotNull(AppHost.screen(main), UiSteps.findText(main, "001200030000456"));
        // A short follow that finds no new screen shows the code was not opened as an address.
        assertNull("no web view for a tag's code", host.follow(main, 300));
    }

    @Test
    public void aForgedEarTagCodeIsTakenForAnAddress() throws Exception {
        String url = "https://tag.example.cn/e/" + earTagCode(false);
        Activity main = QrScanTest.scan(host, url);
        Activity web = host.follow(main, 3000);
        assertNotNull(web);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals(url, web.getIntent().getStringExtra("link"));
    }

    @Test
    public void anAddressEndingIn24LettersThatAreNotHexOpensInTheWebView() {
        // The path's last 24 characters are not all hex digits, so the address is not read as an
        // ear tag.
        String url = "https://www.example.cn/notice/spring-planting-guide-26";
        Activity main = QrScanTest.scan(host, url);
        Activity web = host.follow(main, 3000);
        assertNotNull(web);
        assertEquals(url, web.getIntent().getStringExtra("link"));
    }
}
