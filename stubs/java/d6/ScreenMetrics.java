// Stand-in for com.blankj.utilcode.util.ScreenUtils: the shrunk name d6.ScreenMetrics that the decompiled code calls, delegating to the real library.
package d6;

public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }
}
