/*
 * Deferred action that passes its stored Offline entity to the activity's deleteOffline when
 * invoked. Unlike BackgroundDeleteTask it holds the entity itself, not a list position, so no
 * adapter lookup happens at invoke time.
 */
package app.offline;

import com.dalverio.survey.logic.model.entity.Offline;
import com.dalverio.survey.ui.components.task.offline.OfflineActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OfflineActionTask extends Lambda
        implements Function0 {
    public OfflineActionTask(OfflineActivity offlineActivity, Offline offline) {
        super(0);
        activity = offlineActivity;
        this.offline = offline;
    }

    @Override
    public Object invoke() {
        activity.deleteOffline(offline);
        return Unit.INSTANCE;
    }

    public final OfflineActivity activity;
    public final Offline offline;
}
