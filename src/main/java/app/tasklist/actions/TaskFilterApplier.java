/*
 * Applies a filter chosen on the task list screen. It stores the TaskListFilter on the view model,
 * replacing any earlier one, and then calls requestTaskList(false). The assignment comes before
 * the request, so the reload starts only after the view model already holds the new filter.
 */
package app.tasklist.actions;

import com.dalverio.survey.logic.model.request.TaskListFilter;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;

import java.util.Objects;

public final class TaskFilterApplier extends tc.j_2 implements sc.l_2 {
    public final TaskListActivity activity;

    public TaskFilterApplier(TaskListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object obj) {
        TaskListFilter it = (TaskListFilter) obj;
        v8.e_2.h(it, "it");
        TaskListViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        v8.e_2.h(it, "<set-?>");
        viewModel.filter = it;
        this.activity.getViewModel().requestTaskList(false);
        return jc.m_2.a;
    }
}
