/*
 * Takes the surveyor chosen on the assist list screen and transfers the captured task to them. The
 * handler keeps the list activity and the task from the row that was tapped. h builds a LiveData
 * that runs TransferAssistBlock on the IO dispatcher. It then observes that LiveData with
 * TaskCallbackObserver, which reports the outcome on the activity.
 */
package app.tasklist.actions;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.logic.model.response.SurveyInformation;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;

import java.util.Objects;

public final class AssistSelectHandler extends tc.j_2 implements sc.l_2 {
    public final TaskListActivity activity;
    public final TaskResponse task;

    public AssistSelectHandler(TaskListActivity activity, TaskResponse taskResponse) {
        super(1);
        this.activity = activity;
        this.task = taskResponse;
    }

    @Override
    public Object h(Object obj) {
        SurveyInformation it = (SurveyInformation) obj;
        v8.e_2.h(it, "it");
        TaskListViewModel viewModel = this.activity.getViewModel();
        TaskResponse taskItem = this.task;
        Objects.requireNonNull(viewModel);
        v8.e_2.h(taskItem, "task");
        v8.e_2.h(it, "assist");
        LiveData transferLiveData = CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new TransferAssistBlock(viewModel, taskItem, it, null));
        TaskListActivity taskListActivity = this.activity;
        // The observer gets the chosen assist so that it can name the new surveyor on success.
        // Because the activity is the lifecycle owner, the result is delivered only while that
        // screen is alive.
        transferLiveData.observe(taskListActivity, new TaskCallbackObserver(taskListActivity, it));
        return jc.m_2.a;
    }
}
