/*
 * Callback with no arguments that calls RemoteActivity.submit with the Sub captured at
 * construction. The submit is deferred until whoever holds the callback invokes it.
 */
package remote.task;

import com.dalverio.survey.logic.model.request.Sub;
import com.dalverio.survey.ui.components.task.remote.RemoteActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RemoteActivitySubmitCallback extends Lambda implements Function0 {
    public final RemoteActivity activity;
    /**
     * The reference is fixed at construction, so every invocation submits this same Sub object.
     */
    public final Sub sub;

    @Override // sc.Function0
    public Object invoke() {
        RemoteActivity remoteActivity = this.activity;
        Sub sub = this.sub;
        int i = RemoteActivity.INIT_FLAG;
        remoteActivity.submit(sub);
        return Unit.INSTANCE;
    }

    public RemoteActivitySubmitCallback(RemoteActivity remoteActivity, Sub sub) {
        super(0);
        this.activity = remoteActivity;
        this.sub = sub;
    }
}
