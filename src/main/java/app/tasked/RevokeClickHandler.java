/*
 * Button handler on the task detail fragment that asks the user to confirm withdrawing the case;
 * the dialog text warns that the case returns to the not-yet-surveyed stage. Only confirming runs
 * RefreshOnStartHandler, which sends the task-return request.
 */
package app.tasked;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RevokeClickHandler extends Lambda implements Function1 {
    public final TaskedDetail1Fragment fragment;

    @Override
    public Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((Button) object, "it");
        TaskedDetail1Fragment taskedDetail1Fragment = this.fragment;
        int fragmentCode = TaskedDetail1Fragment.fragmentCode;
        // requireActivity throws if the fragment is not attached to an activity.
        FragmentActivity requireActivity = taskedDetail1Fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Arguments are positional, so any change to showConfirmDialog's parameter list must be
        // matched here; the message and the confirm callback are the arguments that carry content.
        PopupUtilsKt.showConfirmDialog(requireActivity, null, "案件撤回后，该查勘案件将重置为未查勘环节，是否确认撤回该案件？", null, null, false, false, false, false, null, null, new RefreshOnStartHandler(taskedDetail1Fragment), 1021);
        return Unit.INSTANCE;
    }

    public RevokeClickHandler(TaskedDetail1Fragment taskedDetail1Fragment) {
        super(1);
        this.fragment = taskedDetail1Fragment;
    }
}
