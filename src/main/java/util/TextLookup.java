/*
 * All three names reach buildFileName, which stamps the current time down to the second.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names of the image files the scanners save: the prefix, the current time and ".jpg", e.g.
 * "Idcard20240101120000.jpg".
 */
public final class TextLookup {
    private TextLookup() {
    }

    public static String buildFileName(String prefix) {
        // A new formatter on each call keeps threads from sharing formatter state. Two calls with
        // the same prefix within one second give the same name.
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + ".jpg";
    }

    /** Same as buildFileName. */
    public static String fileName(String prefix) {
        return buildFileName(prefix);
    }

    /** Same as buildFileName. */
    public static String lookup(String prefix) {
        return buildFileName(prefix);
    }
}
