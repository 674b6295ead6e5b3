// Stand-in for kotlin.text.StringsKt (E endsWith, K/J replace): the shrunk name ad.m_2 that the decompiled code calls, delegating to the real library.
package ad;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    /** endsWith$default(String, String, boolean, int mask). */
    public static boolean E(String text, String suffix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** replace$default(String, String, String, boolean, int mask). */
    public static String K(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static String J(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
