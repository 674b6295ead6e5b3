// Stand-in for kotlin.text.StringsKt (R/Q contains, j0 split, m0 substringAfter, o0 substringBefore): the shrunk name ad.q_2 that the decompiled code calls, delegating to the real library.
package ad;

import java.util.List;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    /** contains$default(CharSequence, CharSequence, boolean, int mask): bit 2 = ignoreCase default. */
    public static boolean R(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains$default(CharSequence, char, boolean, int mask). */
    public static boolean Q(CharSequence text, char ch, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.contains(text, ch, ignoreCase);
    }

    public static boolean P(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** split$default(CharSequence, String[], boolean, int, int mask): bit 2 ignoreCase, bit 4 limit. */
    public static List<String> j0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        if ((mask & 4) != 0) limit = 0;
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /** substringAfter$default(String, String, String, int mask): bit 2 = missing value is the text itself. */
    public static String m0(String text, String delimiter, String missing, int mask) {
        if ((mask & 2) != 0) missing = text;
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** substringBefore$default(String, String, String, int mask). */
    public static String o0(String text, String delimiter, String missing, int mask) {
        if ((mask & 2) != 0) missing = text;
        return StringsKt.substringBefore(text, delimiter, missing);
    }
}
