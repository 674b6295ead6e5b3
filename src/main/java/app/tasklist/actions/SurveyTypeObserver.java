/*
 * Handles the reply to changing a task's survey nature type on the list screen. The reply
 * "success" sets the new type on the row at the captured position and redraws that row. Unless the
 * stored tip flag for that type is false, it then shows a confirmation dialog and passes it a
 * SurveyTipDismisser for the type. Any other reply string is shown as an error.
 */
package app.tasklist.actions;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.entity.TaskResponse;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;

public final class SurveyTypeObserver implements Observer {
    public final TaskListActivity activity;
    public final String checkType;
    public final int position;

    public SurveyTypeObserver(TaskListActivity activity, int position, String checkType) {
        this.activity = activity;
        this.position = position;
        this.checkType = checkType;
    }

    @Override
    public final void onChanged(Object obj) {
        TaskListActivity taskListActivity = this.activity;
        int taskPosition = this.position;
        String natureType = this.checkType;
        String it = (String) obj;
        v8.e_2.h(taskListActivity, "this$0");
        v8.e_2.h(natureType, "$checkType");
        // Loading is cleared before the reply is checked, so it ends on both success and failure.
        taskListActivity.getViewModel().loadingState.setValue(Boolean.FALSE);
        if (v8.e_2.d(it, "success")) {
            com.chad.library.adapter.base.BaseQuickAdapter baseListAdapter = taskListActivity.adapter;
            if (baseListAdapter != null) {
                // getItemOrNull allows a position that is no longer in the list. In that case
                // setting the type is skipped, but notifyItemChanged is still called for that
                // position.
                TaskResponse taskItem = (TaskResponse) baseListAdapter.getItemOrNull(taskPosition);
                if (taskItem != null) {
                    taskItem.setCheckNatureType(natureType);
                }
                RecyclerView.Adapter recyclerAdapter = taskListActivity.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyItemChanged(taskPosition);
                    // The key joins the fixed prefix with the type; for example, type "2" gives
                    // "surveyTip2", which is the key SurveyTipDismisser sets to false.
                    String key = "surveyTip" + natureType;
                    v8.e_2.h(key, "key");
                    // The tip is shown until the user chooses not to see it again.
                    if (com.blankj.utilcode.util.Utils.getApp().getSharedPreferences("surveySp", 0).getBoolean(key, true)) {
                        // The message is looked up in the nature type map. A type that is missing
                        // from the map falls back to the fixed success text.
                        String str = (String) KeyValueKt.getNatureType().get(natureType);
                        if (str == null) {
                            str = "修改成功";
                        }
                        PopupUtilsKt.showConfirmDialog(taskListActivity, null, str, null, "不再提示", false, false, false, false, null, null, new SurveyTipDismisser(natureType), 981);
                        return;
                    }
                    return;
                }
                v8.e_2.t("adapter");
                throw null;
            }
            v8.e_2.t("adapter");
            throw null;
        }
        ToastHelper.Companion companion = ToastHelper.INSTANCE;
        companion.showError(it);
    }
}
