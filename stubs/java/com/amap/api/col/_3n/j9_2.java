// Stand-in for the map navigation SDK's internal Base64 helper (obfuscated package com.amap.api.col.3n, which Java
// source cannot name): c(text) decodes standard Base64; null text gives null.
package com.amap.api.col._3n;

import android.util.Base64;

public final class j9_2 {
    private j9_2() {
    }

    public static byte[] c(String text) {
        return text == null ? null : Base64.decode(text, Base64.DEFAULT);
    }
}
