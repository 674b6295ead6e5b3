/*
 * Turns strings into Base64 text in two independent ways. encrypt runs AES in ECB mode with PKCS5
 * padding under a fixed key. signParams serialises a check-in record (the stored user code, a
 * timestamp, coordinates, registNo and type) to JSON and signs it with HMAC-MD5 under another
 * fixed key. Both methods are static and share only the cipher transformation string. Neither
 * throws on a crypto failure; each returns an empty string instead.
 */
package com.dalverio.base.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.text.Charsets;

import network.json.GsonProvider;
import util.SpUtils;

public final class CryptoUtils {
    public static final CryptoUtils Companion = null;

    /**
     * Set once in the static block; the UTF-8 round trip of an ASCII literal leaves the text
     * unchanged.
     */
    public static final String transformation;

    static {
        byte[] bytes = "AES/ECB/PKCS5Padding".getBytes(Charsets.UTF_8);
        transformation = new String(bytes, Charsets.UTF_8);
    }

    /**
     * PKCS5 pads to whole 16-byte blocks, so a 5-byte input gives 16 cipher bytes and 24 Base64
     * characters, and a 16-byte input gives 32 bytes and 44 characters. A null plainText, or a key
     * whose length is not an AES key size, throws inside the try and yields an empty string.
     */
    public static final String encrypt(String plainText){
        byte[] bytes = null;
        try{
            byte[] bytes1 = "YOUR_AES_KEY_16B".getBytes(Charsets.UTF_8);
            SecretKeySpec secretKeySpec    = new SecretKeySpec(bytes1,"AES");

            Cipher cipher = Cipher.getInstance(transformation); // 算法/模式/填充
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] bytes2 = plainText.getBytes(Charsets.UTF_8);
            bytes = cipher.doFinal(bytes2);
        }catch (Exception ignored){

        }
        byte[] base64Encode;
        if (bytes == null||bytes.length ==0){
            base64Encode = new byte[0];
        }else {
            base64Encode = Base64.encode(bytes,Base64.NO_WRAP);
        }
        String base64Encode1 =new String(base64Encode,Charsets.UTF_8);

        // Removes any whitespace characters from the encoded text before it is returned.
        String regEx = "\\s*|\t|\r|\n";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(base64Encode1);
        base64Encode1 = m.replaceAll("");
        return base64Encode1;
    }

    /**
     * Returns a 24-character string, because HMAC-MD5 yields 16 bytes and flag 2 is
     * Base64.NO_WRAP. On any caught failure it logs a message and returns an empty string.
     */
    public static final String signParams(Date date, String latitude, String longitude, String registNo,String type){
        String utf8;

        com.google.gson.Gson gson = GsonProvider.GSON;
        String obj1 = SpUtils.getInstance("userSP").getString("user_code");

        // Kotlin's mapOf keeps insertion order, so the JSON lists the keys in exactly this order,
        // and reordering them changes the signed text and therefore the signature. A missing
        // stored user code is sent as an empty string.
        Map<String,String> map = kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair<>("userCode",obj1 ==null?"":obj1),
                new kotlin.Pair<>("dateTime",CommonUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss")),
                new kotlin.Pair<>("latitude",latitude),
                new kotlin.Pair<>("longitude",longitude),
                new kotlin.Pair<>("registNo",registNo),
                new kotlin.Pair<>("type",type)
        );
        utf8 = gson.toJson(map);
        CommonUtils.logInfo(utf8,"before-hmac:");

        String base64 = "";
        try {
            // 让编译器接受下面对 UnsupportedEncodingException 的捕获
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            String algorithm = "HmacMD5";
            Mac mac = Mac.getInstance(algorithm);

            byte[] keyBytes = "YOUR_HMAC_KEY".getBytes(Charsets.UTF_8);
            mac.init(new SecretKeySpec(keyBytes, mac.getAlgorithm()));

            byte[] bytes = utf8.getBytes(Charsets.UTF_8);
            byte[] doFinal = mac.doFinal(bytes);

            // Decoding the raw MAC bytes as UTF-8 serves only the log line; the returned value is
            // encoded from doFinal directly.
            utf8 = new String(doFinal,Charsets.UTF_8);
            CommonUtils.logInfo(utf8,"hmac-string");

            base64 = Base64.encodeToString(doFinal, 2);
            CommonUtils.logInfo(base64,"hmac-base64");
            return base64;
        } catch (NoSuchAlgorithmException unused) {
            utf8 =  "Hash algorithm SHA-1 is not supported";
        } catch (UnsupportedEncodingException unused2) {
            utf8 =  "Encoding UTF-8 is not supported";
        } catch (InvalidKeyException unused3) {
            utf8 = "Invalid key";
        }
        CommonUtils.logInfo(utf8,"hmac");
        return base64;
    }

}
