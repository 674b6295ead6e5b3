/*
 * Robolectric tests that recompute each expected value with the JDK's own Cipher and Mac and
 * compare it with CryptoUtils. The signature test also checks that changing one field changes the
 * result.
 */
package com.dalverio.base.utils;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The password the login sends and the photo signature stored in each picture's EXIF. */
@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {

    @Test
    public void passwordIsSentAsBase64OfAesEcb() throws Exception {
        // AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of the key string. The
        // result is encoded with the JDK's standard Base64 encoder, padding kept.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
        String expected = Base64.getEncoder().encodeToString(cipher.doFinal("Survey#2026".getBytes(StandardCharsets.UTF_8)));
        assertEquals(expected, CryptoUtils.encrypt("Survey#2026"));
        // The fixed expected string means that changing the key or mode in both places at once
        // still fails the test.
        assertEquals("BDtTDyfH0nklbQS4MqA3Ew==", CryptoUtils.encrypt("Survey#2026"));
    }

    @Test
    public void photoSignatureIsHmacMd5OfItsFieldsAndChangesWithThem() throws Exception {
        // Uses commit, not apply, so the user code is stored before signParams runs; the JSON's
        // userCode repeats it.
        ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("userSP", Context.MODE_PRIVATE)
                .edit().putString("user_code", "dv0001").commit();
        Calendar c = Calendar.getInstance();
        // Only fields down to seconds are set. Milliseconds keep the current time but do not
        // appear in the JSON, which writes the local time to the second.
        c.set(2026, Calendar.JANUARY, 2, 3, 4, 5);
        Date date = c.getTime();
        // The signature covers these exact bytes, so field order, the quoting of numbers as
        // strings and the date format must all match what signParams builds.
        String json = "{\"userCode\":\"dv0001\",\"dateTime\":\"2026-01-02 03:04:05\",\"latitude\":\"31.2\","
                + "\"longitude\":\"121.5\",\"registNo\":\"R1\",\"type\":\"1\"}";
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec("YOUR_HMAC_KEY".getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        String expected = Base64.getEncoder().encodeToString(mac.doFinal(json.getBytes(StandardCharsets.UTF_8)));

        assertEquals(expected, CryptoUtils.signParams(date, "31.2", "121.5", "R1", "1"));
        // Only registNo changes, which shows that field is part of the signed text.
        assertNotEquals(expected, CryptoUtils.signParams(date, "31.2", "121.5", "R2", "1"));
    }
}
