/*
 * Coroutine step that deletes one Offline entity through the app database's task DAO, then hands
 * OfflineRefresher to the activity's runMain, which calls autoRefresh on the list's refresh
 * layout. The public constructor takes the entity from the activity's adapter at the given
 * position. create copies activity, position and entity into a new instance with the given
 * completion, and invoke runs create and then invokeSuspend. The refresh is requested only after
 * delete returns, so it follows the removal.
 */
package app.offline;

import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.entity.Offline;
import com.dalverio.survey.ui.components.task.offline.OfflineActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.dalverio.survey.ui.components.task.offline.OfflineActivity$initView$1$1$1", f="OfflineActivity.kt", l={}, m="invokeSuspend")
public final class DeleteOfflineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OfflineActivity offlineActivity;
    public final int position;
    private final Offline offline;
    public DeleteOfflineTask(OfflineActivity activity, int position, Continuation completion) {
        // getItem's result is cast to Offline, so the item at this position must be an Offline.
        this(activity, position, (Offline) activity.getAdapter().getItem(position), completion);
    }

    private DeleteOfflineTask(OfflineActivity activity, int position, Offline offline, Continuation completion) {
        super(2, completion);
        offlineActivity = activity;
        this.position = position;
        this.offline = offline;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        OfflineActivity activity;
        com.blankj.utilcode.util.f_2.w(result);
        AppDatabase.Companion companion = AppDatabase.Companion;
        // The entity was looked up by position when the delete was requested, not when this runs.
        companion.getDatabase().taskDao().delete(offline);
        activity = offlineActivity;
        activity.runMain(new OfflineRefresher(activity, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a new instance that carries the same activity, position and entity.
        Continuation cont = new DeleteOfflineTask(offlineActivity, position, offline, completion);
        return cont;
    }

    // The first argument goes to create, which ignores it; the body always runs with Unit as its
    // result argument.
    @Override
    public Object invoke(Object p1, Object p2) {
        return ((DeleteOfflineTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Second step, holding only the activity; it carries no result from the delete.
    @DebugMetadata(c="com.dalverio.survey.ui.components.task.offline.OfflineActivity$initView$1$1$1$1", f = "OfflineActivity.kt", l = {}, m = "invokeSuspend")
    public static final class OfflineRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
        public final OfflineActivity offlineActivity;
        public OfflineRefresher(OfflineActivity offlineActivity, Continuation completion) {
            super(2, completion);
            this.offlineActivity = offlineActivity;
        }

        @Override
        public final Continuation create(Object obj, Continuation completion) {
            // A fresh copy keeps the activity and takes the new completion.
            return new OfflineRefresher(offlineActivity, completion);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            return ((OfflineRefresher) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            com.blankj.utilcode.util.f_2.w(result);
            this.offlineActivity.getBinding().listLayout.refreshLayout.autoRefresh();
            return Unit.INSTANCE;
        }
    }
}
