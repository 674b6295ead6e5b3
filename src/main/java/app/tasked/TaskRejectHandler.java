/*
 * Two-argument callback on the tasked list screen, run with a reason string and a flag for the
 * task at a fixed list position. It reads that row's registration number from the adapter, sets
 * the view model's enabled LiveData to true, launches PostUrgentTaskCoroutine in the view model
 * scope with the reason and number, and observes that call's result with a TaskedListListener
 * bound to the activity.
 */
package app.tasked;

import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.ui.components.tasked.TaskedListActivity;

import java.util.Objects;

import app.adapter.BaseListAdapter;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TaskRejectHandler extends Lambda implements Function2 {
    public final TaskedListActivity activity;
    public final int position;

    @Override
    public Object invoke(Object object, Object object2) {
        String reason = (String) object;
        ((Boolean) object2).booleanValue();
        Intrinsics.checkNotNullParameter(reason, "reason");
        BaseListAdapter baseListAdapter = this.activity.adapter;
        // The adapter is assigned after construction; if it is still null, the Kotlin
        // uninitialized-property error for "adapter" is thrown instead.
        if (baseListAdapter != null) {
            // position must still fall inside the current data; a list that has shrunk since the
            // handler was made fails in get.
            Object obj = baseListAdapter.getData().get(this.position);
            String registNo = ((TaskResponse) obj).getRegistNo();
            TaskedListActivity taskedListActivity = this.activity;
            TaskedListViewModel viewModel = taskedListActivity.getViewModel();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(reason, "reason");
            Intrinsics.checkNotNullParameter(registNo, "registNo");
            androidx.lifecycle.x_2 receiveResultLiveData = new androidx.lifecycle.x_2<>();
            // Set synchronously, before the coroutine is launched.
            viewModel.enabled.setValue(Boolean.TRUE);
            // Running in the view model scope means the request is cancelled when the view model
            // is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostUrgentTaskCoroutine(reason, registNo, receiveResultLiveData, null));
            // Observation is tied to the activity's lifecycle.
            receiveResultLiveData.f(taskedListActivity, new TaskedListListener(7, taskedListActivity));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public TaskRejectHandler(TaskedListActivity taskedListActivity, int position) {
        super(2);
        this.activity = taskedListActivity;
        this.position = position;
    }
}
