/*
 * Applies the results of two operations to the screen. After an assist transfer it closes the task
 * list's progress dialog, then shows either the failure message or, on success, refreshes the list
 * and names the new surveyor. After a video caller lookup it writes the surveyor name into a
 * key-value row. It then passes that name and a circle crop to ImageUtils.loadImage for the
 * activity's header image.
 */
package app.tasklist.actions;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.VideoUser;
import com.dalverio.base.utils.ImageTransform;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.video.BaseIncomingVideoActivity;
import com.dalverio.base.view.KeyValueView;
import com.dalverio.survey.logic.model.response.SurveyInformation;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;
import com.dalverio.survey.ui.components.video.SurveyIncomeVideoActivity;

import java.util.List;

/**
 * One observer type serves two callers (the verify detail screen's two are VerifyDetailObserver).
 * The constructor fixes kind, and target and argument hold that caller's objects. The casts in
 * onChanged therefore depend on kind matching the constructor that was used.
 */
public final class TaskCallbackObserver implements Observer {
    public final Object argument;
    public final int kind;
    public final Object target;

    public TaskCallbackObserver(KeyValueView keyValueView, SurveyIncomeVideoActivity surveyIncomeVideoActivity) {
        this.kind = 3;
        this.target = keyValueView;
        this.argument = surveyIncomeVideoActivity;
    }

    public TaskCallbackObserver(TaskListActivity taskListActivity, SurveyInformation surveyInformation) {
        this.kind = 0;
        this.target = taskListActivity;
        this.argument = surveyInformation;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 handles the assist transfer. Any other kind handles the video caller details.
        switch (this.kind) {
            case 0:
                TaskListActivity taskListActivity = (TaskListActivity) this.target;
                SurveyInformation it = (SurveyInformation) this.argument;
                kotlin.Result result = (kotlin.Result) obj;
                v8.e_2.h(taskListActivity, "this$0");
                v8.e_2.h(it, "$it");
                // The dialog is closed first so that it goes away on both failure and success.
                taskListActivity.dismissDialog();
                v8.e_2.g(result, "result");
                Throwable error = jc.g_2.a(jc.g_2.value(result));
                // A non-null error means the transfer failed. A throwable with no message falls
                // back to the fixed failure text below.
                if (error != null) {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "移交协查员失败";
                    }
                    ToastHelper.INSTANCE.showError(message);
                    return;
                }
                // On success the refresh layout reloads the list so the task's new owner appears.
                // The chosen assist's surveyor name is reported through showError, the same toast
                // path that failures use.
                taskListActivity.getBinding().refreshLayout.autoRefresh();
                ToastHelper.INSTANCE.showError("任务已经移交至" + it.getSurveyorName());
                return;
            default:
                KeyValueView keyValueView = (KeyValueView) this.target;
                // The stored SurveyIncomeVideoActivity is used here only through its
                // BaseIncomingVideoActivity type.
                BaseIncomingVideoActivity videoActivity = (BaseIncomingVideoActivity) this.argument;
                VideoUser user = (VideoUser) obj;
                v8.e_2.h(keyValueView, "$kv1");
                v8.e_2.h(videoActivity, "this$0");
                // The same surveyor name fills the key-value row and goes to the header image call
                // below.
                keyValueView.setValue(user.getSurveyorName());
                ImageUtils.loadImage(videoActivity.getImageHeader(), "", new ImageTransform[]{ImageTransform.CircleCrop}, 0, 0, 0, 0, 0, 0, 115.0F, user.getSurveyorName(),
                        false, 1276);
                return;
        }
    }
}
