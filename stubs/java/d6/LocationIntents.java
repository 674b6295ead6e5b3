// Stand-in for com.blankj.utilcode.util.IntentUtils (create = getLaunchAppIntent): the shrunk name d6.LocationIntents that the decompiled code calls, delegating to the real library.
package d6;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;

public final class LocationIntents {
    private LocationIntents() {
    }

    /** getLaunchAppIntent(pkg) with FLAG_ACTIVITY_NEW_TASK when newTask is set. */
    public static Intent create(String packageName, boolean newTask) {
        Intent intent = IntentUtils.getLaunchAppIntent(packageName);
        if (intent != null && newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
