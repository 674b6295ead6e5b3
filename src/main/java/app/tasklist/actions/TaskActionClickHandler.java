/*
 * Sends clicks on a task row's action views to the right path on the task list screen. The
 * forwarding view passes the task to forwardTask. The mini view runs SendToMiniBlock, observed by
 * SendTaskObserver, or calls sendTaskRequest directly. The helper view either redeploys the assist
 * through RedeployAssistBlock or opens the assist list with an AssistSelectHandler waiting for the
 * chosen surveyor. Any other view id returns without doing anything.
 */
package app.tasklist.actions;

import androidx.lifecycle.CoroutineLiveDataKt;
import android.content.Intent;
import android.view.View;

import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.ui.components.other.AssistListActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;

import java.util.Objects;

import app.observer.SendTaskObserver;
import app.survey.assist.SurveyInfoCallbackHolder;

public final class TaskActionClickHandler extends tc.j_2 implements sc.l_2 {
    public final TaskListActivity activity;
    public final TaskResponse task;

    public TaskActionClickHandler(TaskListActivity activity, TaskResponse taskResponse) {
        super(1);
        this.activity = activity;
        this.task = taskResponse;
    }

    @Override
    public Object h(Object obj) {
        View view = (View) obj;
        v8.e_2.h(view, "v");
        int id = view.getId();
        if (id == com.dalverio.survey.R.id.itemTaskForwarding) {
            TaskListActivity taskListActivity = this.activity;
            TaskResponse taskItem = this.task;
            taskListActivity.forwardTask(taskItem);
            return jc.m_2.a;
        } else if (id != com.dalverio.survey.R.id.itemTaskToMini) {
            if (id == com.dalverio.survey.R.id.surveyHelperLl) {
                TaskListActivity taskListActivity = this.activity;
                TaskResponse taskItem = this.task;
                Objects.requireNonNull(taskListActivity);
                Integer redeployFlag = taskItem.getRedeployFlag();
                // A redeploy flag of exactly 1 redeploys the assist in place. A null flag or any
                // other value opens the assist list instead.
                if (redeployFlag != null && redeployFlag.intValue() == 1) {
                    TaskListViewModel viewModel = taskListActivity.getViewModel();
                    Objects.requireNonNull(viewModel);
                    v8.e_2.h(taskItem, "task");
                    // The block runs on the IO dispatcher once the LiveData is active, and
                    // TaskListCallback receives its result on the activity.
                    CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new RedeployAssistBlock(viewModel, taskItem, null)).observe(taskListActivity, new TaskListCallback(taskListActivity, 8));
                } else {
                    // The assist list hands the chosen surveyor back through this callback.
                    AssistSelectHandler assistSelectHandler = new AssistSelectHandler(taskListActivity, taskItem);
                    v8.e_2.h(taskListActivity, "<this>");
                    // The callback goes into a static holder before the assist list starts, so
                    // anything that reads the holder afterwards gets this task. A later tap on
                    // another row replaces it.
                    SurveyInfoCallbackHolder.callback = assistSelectHandler;
                    taskListActivity.startActivity(new Intent(taskListActivity, AssistListActivity.class));
                }
                return jc.m_2.a;
            }
            return jc.m_2.a;
        } else {
            Integer sendStatus = this.task.getSendStatus();
            // A send status of exactly 1 calls sendTaskRequest directly with null. A null status
            // or any other value runs SendToMiniBlock on the IO dispatcher first.
            if (sendStatus == null || sendStatus.intValue() != 1) {
                TaskListActivity taskListActivity = this.activity;
                TaskResponse taskItem = this.task;
                TaskListViewModel viewModel = taskListActivity.getViewModel();
                Objects.requireNonNull(viewModel);
                v8.e_2.h(taskItem, "task");
                CoroutineLiveDataKt.liveData(kotlinx.coroutines.Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new SendToMiniBlock(viewModel, taskItem, null)).observe(taskListActivity, new SendTaskObserver(taskListActivity, taskItem));
                return jc.m_2.a;
            }
            TaskListActivity taskListActivity = this.activity;
            TaskResponse taskItem = this.task;
            taskListActivity.sendTaskRequest(taskItem, null);
            return jc.m_2.a;
        }
    }
}
