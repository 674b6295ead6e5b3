package remote;

import com.dalverio.survey.logic.model.request.Sub;
import com.dalverio.survey.ui.components.task.remote.RemoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The retry of the remote survey's upload dialog: sends the same form again.
 */
public final class RetryUploadCallback implements Function0<Unit> {
    private final RemoteActivity activity;
    private final Sub sub;

    public RetryUploadCallback(RemoteActivity activity, Sub sub) {
        this.activity = activity;
        this.sub = sub;
    }

    @Override
    public Unit invoke() {
        activity.submit(sub);
        return Unit.INSTANCE;
    }
}
