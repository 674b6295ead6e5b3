/*
 * Wraps one of two actions on a video activity as a Runnable: kind 0 runs the activity's
 * delayed-task handler, and any other kind dismisses its dialog.
 */
package app.video;

import app.api.BaseActivity;

import com.dalverio.base.video.BaseTRTCVideoActivity;

import v8.Intrinsics;

public final class  ActivityRunnable implements Runnable {
    public final BaseTRTCVideoActivity activity;
    public final int kind;

    public final void run() {
        // The default branch is listed first but covers every kind except 0; for example, kind 1
        // dismisses the dialog.
        switch (this.kind) {
            default: {
                final BaseActivity activity = this.activity;
                Intrinsics.h(activity, "this$0");
                activity.dismissDialog();
                return;
            }
            case 0: {
                final BaseTRTCVideoActivity activity2 = this.activity;
                Intrinsics.h(activity2, "this$0");
                activity2.handleDelayedTask();
                return;
            }
        }
    }
    
    public ActivityRunnable(final BaseTRTCVideoActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
