/*
 * Deferred delete action: when invoked, it asks the activity to run a DeleteOfflineTask in the
 * background for the stored position, and that task's constructor resolves the Offline entity from
 * the adapter at that moment.
 */
package app.offline;

import com.dalverio.survey.ui.components.task.offline.OfflineActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BackgroundDeleteTask extends Lambda implements Function0 {

    public BackgroundDeleteTask(OfflineActivity offlineActivity, int i) {
        super(0);
        activity = offlineActivity;
        this.position = i;
    }

    @Override
    public Object invoke() {
        this.activity.runBackground(new DeleteOfflineTask(this.activity, this.position, null));
        return Unit.INSTANCE;
    }

    public final OfflineActivity activity;
    public final int position;
}
