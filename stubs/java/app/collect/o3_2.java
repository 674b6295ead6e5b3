// Stand-in for a map SDK internal helper (the SDK jar is obfuscated and its internals are not served): the shrunk name app.collect.o3_2 that the decompiled code calls.
// t = bytes to hex, k = UTF-8 bytes. p is the SDK's decoder of its hidden strings; it is not reproduced.
package app.collect;

import java.nio.charset.StandardCharsets;

public final class o3_2 {
    private o3_2() {
    }

    /** Lower-case hex of the bytes; null gives null. */
    public static String t(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static byte[] k(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }

    /** The SDK's hidden-string decoder is not reproduced: every call fails. */
    public static String p(String encoded) {
        throw new UnsupportedOperationException("the map SDK's hidden strings are not decoded here");
    }
}
