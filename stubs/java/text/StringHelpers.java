// Stand-in for kotlin.text.StringsKt ($default call shapes) under the renamed name text.StringHelpers that the decompiled code calls, delegating to the real library.
package text;

import kotlin.text.StringsKt;

public final class StringHelpers {
    private StringHelpers() {
    }

    /** contains(CharSequence, CharSequence, boolean ignoreCase). */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains$default(CharSequence, CharSequence, boolean, int mask). */
    public static boolean containsWithDefaults(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf$default(CharSequence, String, int startIndex, boolean ignoreCase, int mask). */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** substringBefore$default(String, String delimiter, String missing, int mask). */
    public static String substringBefore(String text, String delimiter, String missingDelimiterValue, int mask) {
        if ((mask & 2) != 0) missingDelimiterValue = text;
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    /** substringAfter$default(String, String delimiter, String missing, int mask). */
    public static String substringAfter(String text, String delimiter, String missingDelimiterValue, int mask) {
        if ((mask & 2) != 0) missingDelimiterValue = text;
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }
}
