/*
 * Zero-argument callback that sends the task-return request for the detail screen: it fires a
 * TaskReturnCoroutine for the fragment's view model on the IO dispatcher and hands the resulting
 * LiveData to the REVOKE_RESULT observer. RevokeClickHandler passes it as the confirm action of
 * its dialog.
 */
package app.tasked;

import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment;

import java.util.Objects;

import app.api.Networks;
import app.runtime.TaskActionHandler;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RefreshOnStartHandler extends Lambda implements Function0 {
    public final TaskedDetail1Fragment fragment;

    @Override
    public Object invoke() {
        TaskedDetail1Fragment taskedDetail1Fragment = this.fragment;
        int fragmentCode = TaskedDetail1Fragment.fragmentCode;
        TaskedDetailViewModel viewModel = taskedDetail1Fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // getViewLifecycleOwner throws if the fragment has no view at this moment, and observing
        // through it stops delivery once that view is destroyed.
        Networks.fire(Dispatchers.getIO(), new TaskReturnCoroutine(viewModel, null)).observe(this.fragment.getViewLifecycleOwner(), TaskActionHandler.REVOKE_RESULT);
        return Unit.INSTANCE;
    }

    public RefreshOnStartHandler(TaskedDetail1Fragment taskedDetail1Fragment) {
        super(0);
        this.fragment = taskedDetail1Fragment;
    }
}
