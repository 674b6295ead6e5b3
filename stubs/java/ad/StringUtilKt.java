// Stand-in for kotlin.text.StringsKt ($default call shapes): the shrunk name ad.StringUtilKt that the decompiled code calls, delegating to the real library.
package ad;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtilKt {
    private StringUtilKt() {
    }

    /** contains$default(CharSequence, CharSequence, boolean, int mask). */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** split$default(CharSequence, String[], boolean, int, int mask). */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        if ((mask & 4) != 0) limit = 0;
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
