/*
 * Callback with no arguments that calls RemoteActivity.handleInput with true and an empty string.
 * It is the counterpart of RemoteActivityInputCallback, which passes false and the typed text.
 */
package remote.task;

import com.dalverio.survey.ui.components.task.remote.RemoteActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RemoteActivityClearCallback extends Lambda implements Function0 {
    public final RemoteActivity activity;

    @Override // sc.Function0
    public Object invoke() {
        RemoteActivity remoteActivity = this.activity;
        int i = RemoteActivity.INIT_FLAG;
        // The empty string is passed explicitly, so handleInput always receives a non-null text.
        remoteActivity.handleInput(true, "");
        return Unit.INSTANCE;
    }

    public RemoteActivityClearCallback(RemoteActivity remoteActivity) {
        super(0);
        this.activity = remoteActivity;
    }
}
