// Stand-in for the map navigation SDK's internal request signer (obfuscated package com.amap.api.col.3n):
// a() the timestamp, c(context, ts, params) the scode that signs a request, d(context, full) the X-INFO header.
// The SDK's own signing scheme is not public; this stand-in signs with an MD5 over package, timestamp and params.
package com.amap.api.col._3n;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class y8_2 {
    private y8_2() {
    }

    public static String a() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String c(Context context, String ts, String params) {
        String text = context.getPackageName() + ":" + ts + ":" + params;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String d(Context context, boolean full) {
        String info = "package=" + context.getPackageName() + "&os=android&sdk=" + Build.VERSION.SDK_INT
                + (full ? "&model=" + Build.MODEL : "");
        return Base64.encodeToString(info.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
