/*
 * Pairs an activity with one scanned code, so the upload can be posted as a Runnable and run
 * later.
 */
package app.ui.callback;

import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;

/**
 * Uploads a scanned ear tag number on the activity once the delay it was posted with has passed.
 */
public final class DelayedUploadTask implements Runnable {
    public final CalnoVexNoBindListActivity activity;
    public final String code;

    public DelayedUploadTask(CalnoVexNoBindListActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        // Uses the code captured at construction, so later scans do not change it.
        CalnoVexNoBindListActivity.uploadEarNo(activity, code);
    }
}
