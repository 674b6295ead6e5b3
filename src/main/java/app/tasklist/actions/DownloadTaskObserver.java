/*
 * Handles the result of an offline task download on the task list screen. It first clears the view
 * model's loading flag. With a usable position, it rewrites that row; for a manual download it
 * also opens the offline download dialog, using the position and numbers given to the constructor.
 * Otherwise a manual download shows the returned error. An automatic download never opens the
 * dialog or shows the error.
 */
package app.tasklist.actions;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.logic.model.response.DownloadTaskResponse;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;

public final class DownloadTaskObserver implements Observer {
    public final TaskListActivity activity;
    public final String policyNo;
    public final int position;
    public final String registNo;

    public DownloadTaskObserver(TaskListActivity activity, int position, String registNo, String policyNo) {
        this.activity = activity;
        this.position = position;
        this.registNo = registNo;
        this.policyNo = policyNo;
    }

    @Override
    public final void onChanged(Object obj) {
        TaskListActivity activity = this.activity;
        int taskPosition = this.position;
        String taskRegistNo = this.registNo;
        String taskPolicyNo = this.policyNo;
        DownloadTaskResponse it = (DownloadTaskResponse) obj;
        v8.e_2.h(activity, "this$0");
        v8.e_2.h(taskRegistNo, "$registNo");
        v8.e_2.h(taskPolicyNo, "$policyNo");
        // Any exception raised while handling the result is caught and nothing more happens.
        // Examples are a position outside the adapter list or a null error text. If the first line
        // already ran, loading stays cleared.
        try {
            activity.getViewModel().loadingState.setValue(Boolean.FALSE);
            int downloadedPosition = it.getPosition();
            boolean isAuto = it.getAuto();
            String errorMsg = it.getError();
            // A negative position means there is no row to update. For example, position -1 with
            // auto false and error "x" shows "x", while the same result with auto true shows
            // nothing.
            if (downloadedPosition > -1) {
                com.chad.library.adapter.base.BaseQuickAdapter baseListAdapter = activity.adapter;
                if (baseListAdapter != null) {
                    // The item is written back at its own index so the adapter treats that row as
                    // changed. The response's position picks the row, but the dialog below still
                    // uses the constructor's position.
                    TaskResponse taskItem = (TaskResponse) baseListAdapter.getData().get(downloadedPosition);
                    com.chad.library.adapter.base.BaseQuickAdapter baseListAdapter2 = activity.adapter;
                    if (baseListAdapter2 != null) {
                        baseListAdapter2.setData(downloadedPosition, taskItem);
                        if (!isAuto) {
                            activity.showOfflineDownloadDialog(taskPosition, taskRegistNo, taskPolicyNo, false);
                        }
                    } else {
                        v8.e_2.t("adapter");
                        throw null;
                    }
                } else {
                    v8.e_2.t("adapter");
                    throw null;
                }
            } else if (!isAuto && errorMsg.length() > 0) {
                ToastHelper.Companion companion = ToastHelper.INSTANCE;
                companion.showError(errorMsg);
            }
        } catch (Exception unused) {
        }
    }
}
