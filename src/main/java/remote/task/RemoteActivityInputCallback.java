/*
 * Callback with two arguments that is fed a String and the BasePopupView it came from. It forwards
 * the string to RemoteActivity.handleInput with false as the first argument and does nothing
 * further with the popup.
 */
package remote.task;

import com.dalverio.survey.ui.components.task.remote.RemoteActivity;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class RemoteActivityInputCallback extends Lambda implements Function2 {
    public final RemoteActivity activity;

    @Override // sc.Function2
    public Object invoke(Object input, Object noName_1) {
        // Both casts fail with ClassCastException if the caller passes other types.
        String input2 = (String) input;
        BasePopupView view = (BasePopupView) noName_1;
        Intrinsics.h(input2, "s");
        Intrinsics.h(view, "$noName_1");
        RemoteActivity remoteActivity = this.activity;
        int i = RemoteActivity.INIT_FLAG;
        // Compare RemoteActivityClearCallback, which passes true and an empty string to the same
        // method.
        remoteActivity.handleInput(false, input2);
        return Unit.INSTANCE;
    }

    public RemoteActivityInputCallback(RemoteActivity remoteActivity) {
        super(2);
        this.activity = remoteActivity;
    }
}
