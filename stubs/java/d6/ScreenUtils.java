// Stand-in for com.blankj.utilcode.util.ScreenUtils: the shrunk name d6.ScreenUtils that the decompiled code calls, delegating to the real library.
package d6;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }
}
