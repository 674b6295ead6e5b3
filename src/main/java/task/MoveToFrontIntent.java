/*
 * Hides the guide through the activity's static helper; showingTip is left unchanged, unlike
 * ShowTipTask, which sets it.
 */
package task;

import com.minovel.idcard.IdcardScanActivity;

/**
 * Posted when a card comes into view: hides the placing guide so the card is seen unobstructed.
 */
public final class MoveToFrontIntent implements Runnable {
    private final IdcardScanActivity activity;

    public MoveToFrontIntent(IdcardScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        IdcardScanActivity.updateEmblemVisibility(activity, false);
    }
}
