// Stand-in for com.blankj.utilcode.util.ThreadUtils (b = runOnUiThread): the shrunk name d6.c0_2 that the decompiled code calls, delegating to the real library.
package d6;

import com.blankj.utilcode.util.ThreadUtils;

public final class c0_2 {
    private c0_2() {
    }

    public static void b(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }
}
