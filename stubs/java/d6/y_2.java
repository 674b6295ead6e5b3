// Stand-in for com.blankj.utilcode.util.ServiceUtils (b = isServiceRunning): the shrunk name d6.y_2 that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.ServiceUtils;

public final class y_2 {
    private y_2() {
    }

    public static boolean b(Class<?> cls) {
        return ServiceUtils.isServiceRunning(cls);
    }
}
