// Stand-in for com.blankj.utilcode.util.SPUtils (getInstance, getSp): the shrunk name d6.SpUtils that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.SPUtils;

public final class SpUtils {
    private SpUtils() {
    }

    public static SPUtils getInstance(String name) {
        return SPUtils.getInstance(name);
    }

    public static SPUtils getSp(String name) {
        return SPUtils.getInstance(name);
    }
}
