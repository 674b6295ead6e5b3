/*
 * Five names for one conversion, all ending in SizeUtils.dp2px.
 */
package util;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to pixels on the current screen (rounded as Android rounds dimension sizes).
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        // On a screen of density 3, 16 dp gives 48 px.
        return SizeUtils.dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPixelSize(float dp) {
        return dp2px(dp);
    }
}
