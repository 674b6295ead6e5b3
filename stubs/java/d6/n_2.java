// Stand-in for com.blankj.utilcode.util.KeyboardUtils (d = showSoftInput): the shrunk name d6.n_2 that the decompiled code calls, delegating to the real library.
package d6;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

public final class n_2 {
    private n_2() {
    }

    public static void d(View view) {
        KeyboardUtils.showSoftInput(view);
    }
}
