// Stand-in for com.blankj.utilcode.util.KeyboardUtils (hideKeyboard = hideSoftInput): the shrunk name d6.FitCutoutHelper that the decompiled code calls, delegating to the real library.
package d6;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public final class FitCutoutHelper {
    private FitCutoutHelper() {
    }

    public static void hideKeyboard(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
