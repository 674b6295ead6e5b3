/*
 * Runs card recognition for one stored frame on whatever thread executes it.
 */
package task;

import com.minovel.idcard.IdcardScanActivity;

/**
 * Queued on the recognition executor: recognises the card in one preview frame, with the corners
 * found when the frame was detected.
 */
public final class Lazy implements Runnable {
    private final IdcardScanActivity activity;
    private final byte[] frame;

    public Lazy(IdcardScanActivity activity, byte[] frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void run() {
        // The corner fields are read when run executes, not when the task is built, so they hold
        // the activity's values at that moment.
        IdcardScanActivity.recognizeCard(activity, frame, activity.frameCorners, activity.targetCorners);
    }
}
