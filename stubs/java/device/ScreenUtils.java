// Stand-in for com.blankj.utilcode.util.ScreenUtils: the renamed device.ScreenUtils that the decompiled code calls,
// delegating to the real library.
package device;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int screenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }
}
