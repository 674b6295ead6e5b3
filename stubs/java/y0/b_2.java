// Stand-in for androidx.core.graphics.ColorUtils (b compositeColors, e setAlphaComponent): the shrunk name y0.b_2 that the decompiled code calls, delegating to the real library.
package y0;

import androidx.core.graphics.ColorUtils;

public final class b_2 {
    private b_2() {
    }

    public static int b(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
