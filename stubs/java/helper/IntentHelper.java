// Stand-in for com.blankj.utilcode.util.IntentUtils (isAvailable = isIntentAvailable): the shrunk name helper.IntentHelper that the decompiled code calls, delegating to the real library.
package helper;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;

public final class IntentHelper {
    private IntentHelper() {
    }

    public static boolean isAvailable(Intent intent) {
        return IntentUtils.isIntentAvailable(intent);
    }
}
