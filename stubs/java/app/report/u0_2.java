// Stand-in for the map search SDK's internal Base64 helper (shrunk name app.report.u0_2 in the decompiled code):
// c(text) decodes standard Base64; null text gives null.
package app.report;

import android.util.Base64;

public final class u0_2 {
    private u0_2() {
    }

    public static byte[] c(String text) {
        return text == null ? null : Base64.decode(text, Base64.DEFAULT);
    }
}
