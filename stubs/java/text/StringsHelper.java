// Stand-in for kotlin.text.StringsKt ($default call shapes): the shrunk name text.StringsHelper that the decompiled code calls, delegating to the real library.
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringsHelper {
    private StringsHelper() {
    }

    /** startsWith$default(String, String, boolean, int mask). */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith$default(String, String, boolean, int mask). */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** replace$default(String, String, String, boolean, int mask). */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
