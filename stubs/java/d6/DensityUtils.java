// Stand-in for com.blankj.utilcode.util.SizeUtils (dpToPx = dp2px): the shrunk name d6.DensityUtils that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.SizeUtils;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
