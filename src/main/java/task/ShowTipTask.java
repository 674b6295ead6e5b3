/*
 * Shows the guide again after recording in showingTip that it is on screen.
 */
package task;

import com.minovel.idcard.IdcardScanActivity;

/**
 * Posted after several frames without a card: shows the placing guide again.
 */
public final class ShowTipTask implements Runnable {
    private final IdcardScanActivity activity;

    public ShowTipTask(IdcardScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Set first, so code checking showingTip after this task sees the guide as shown.
        activity.showingTip = true;
        IdcardScanActivity.updateEmblemVisibility(activity, true);
    }
}
