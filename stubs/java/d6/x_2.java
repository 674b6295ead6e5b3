// Stand-in for com.blankj.utilcode.util.ScreenUtils (c getScreenWidth, d getScreenHeight): the shrunk name d6.x_2 that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.ScreenUtils;

public final class x_2 {
    private x_2() {
    }

    public static int c() {
        return ScreenUtils.getScreenWidth();
    }

    public static int d() {
        return ScreenUtils.getScreenHeight();
    }
}
