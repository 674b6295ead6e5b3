// Stand-in for com.blankj.utilcode.util.KeyboardUtils.fixAndroidBug5497: the renamed device.FitCutoutHelper.fit that
// the decompiled code calls, delegating to the real library.
package device;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public final class FitCutoutHelper {
    private FitCutoutHelper() {
    }

    public static void fit(Activity activity) {
        KeyboardUtils.fixAndroidBug5497(activity);
    }
}
