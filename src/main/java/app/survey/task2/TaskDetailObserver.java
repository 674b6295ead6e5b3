/*
 * Acts on task-detail results only for kinds 8 and 9; every other kind does nothing. Both close
 * the loading dialog first. Kind 8 starts the video call with the typed registration number,
 * registNoText and the received user id.
 */
package app.survey.task2;

import androidx.lifecycle.Observer;

import com.amap.api.maps.model.Poi;
import com.dalverio.base.utils.PoiNaviUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

/**
 * Results on the task detail screen, by kind. Kind 9 is the damage address search: the loading
 * dialog closes, then a found place opens the navigation and a failure shows its message.
 */
public final class TaskDetailObserver implements Observer {
    public final TaskDetailActivity activity;
    public final int kind;

    public TaskDetailObserver(TaskDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object obj) {
        if (kind == 8) {
            // The video user's id from TaskDetailVideoAction: closes its dialog and starts the call.
            activity.dismissDialog();
            // A null registration number input is sent as an empty string.
            String registNo = activity.getViewModel().registNoInput.getValue();
            com.dalverio.survey.ui.components.video.SurveyTRTCVideoActivity.Companion.start(activity, null, true, false,
                    registNo == null ? "" : registNo, activity.getViewModel().registNoText, obj == null ? "" : (String) obj);
        }
        if (kind == 9) {
            activity.dismissDialog();
            Object poiValue = jc.g_2.value(obj);
            // Any value that does not resolve to a Result.Failure is taken as the Poi to navigate
            // to.
            if (!(poiValue instanceof kotlin.Result.Failure)) {
                PoiNaviUtils.navigate(activity, (Poi) poiValue);
            } else {
                Throwable error = jc.g_2.a(poiValue);
                // A failure with no throwable or no message still shows a toast, with empty text.
                String message = error == null || error.getMessage() == null ? "" : error.getMessage();
                ToastHelper.Companion.showError(message);
            }
        }
    }
}
