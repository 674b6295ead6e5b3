/*
 * Kotlin one-argument callback for the tasked list screen that takes a new task-list filter,
 * stores it on the activity's view model and asks that view model to reload its tasks.
 */
package app.tasked;

import com.dalverio.survey.logic.model.request.TaskListFilter;
import com.dalverio.survey.ui.components.tasked.TaskedListActivity;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FilterChangeHandler extends Lambda implements Function1 {
    public final TaskedListActivity activity;

    @Override
    public Object invoke(Object object) {
        TaskListFilter it = (TaskListFilter) object;
        // A null filter throws here, before the view model is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        TaskedListActivity taskedListActivity = this.activity;
        int listCode = TaskedListActivity.listCode;
        TaskedListViewModel viewModel = taskedListActivity.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(it, "<set-?>");
        // Stored before loadTasks is called, so a reload started on the next line can see the new
        // filter.
        viewModel.filter = it;
        this.activity.getViewModel().loadTasks(false);
        return Unit.INSTANCE;
    }

    public FilterChangeHandler(TaskedListActivity taskedListActivity) {
        super(1);
        this.activity = taskedListActivity;
    }
}
