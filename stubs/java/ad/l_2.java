// Stand-in for kotlin.text.StringsKt (B toDoubleOrNull, D toIntOrNull): the shrunk name ad.l_2 that the decompiled code calls, delegating to the real library.
package ad;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static Double B(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Integer D(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
