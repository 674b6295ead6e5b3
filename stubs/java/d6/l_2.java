// Stand-in for com.blankj.utilcode.util.IntentUtils (a = getIntent(Intent, boolean)): the shrunk name d6.l_2 that the decompiled code calls, delegating to the real library.
package d6;

import android.content.Intent;

public final class l_2 {
    private l_2() {
    }

    /** IntentUtils.getIntent(intent, isNewTask): adds FLAG_ACTIVITY_NEW_TASK when asked. */
    public static Intent a(Intent intent, boolean isNewTask) {
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
}
