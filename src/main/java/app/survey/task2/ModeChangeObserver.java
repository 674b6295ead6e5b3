/*
 * Reacts to the outcome of a survey-mode change for one case, using the caseType and registNo it
 * was built with. On success it sets RESULT_FIRST_USER on the activity. It then either opens
 * SurveyActivity, or keeps the loading state on, stores registNo in registNoInput and may show a
 * tip dialog. On failure it clears the loading state and shows an error toast.
 */
package app.survey.task2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;
import com.blankj.utilcode.util.Utils;

public final class ModeChangeObserver implements Observer<Boolean> {
    public final TaskDetailActivity activity;
    /**
     * Chooses between the two success paths: true clears loading and opens SurveyActivity, false
     * stays on the detail screen with loading set.
     */
    public final boolean useSurveyActivity;
    public final String caseType;
    public final String registNo;

    @Override
    public final void onChanged(Boolean isSuccess) {
        if (isSuccess) {
            activity.setResult(Activity.RESULT_FIRST_USER);
            if (useSurveyActivity) {
                activity.getViewModel().loadingState.setValue(Boolean.FALSE);
                Intent intent = new Intent(activity, SurveyActivity.class);
                intent.putExtra("caseType", caseType);
                intent.putExtra("registNo", registNo);
                intent.putExtra("farmerId", activity.getViewModel().registNoText);
                intent.putExtra("phoneNumber", activity.getViewModel().remark);
                activity.startActivity(intent);
            } else {
                TaskDetailViewModel viewModel = activity.getViewModel();
                viewModel.loadingState.setValue(Boolean.TRUE);
                viewModel.registNoInput.setValue(registNo);
                // The tip flag is kept per caseType; for example, caseType "3" reads key
                // surveyTip3 in the surveySp preferences. An absent key reads as true, so the tip
                // keeps showing until false is stored under that key.
                String key = "surveyTip" + caseType;
                if (Utils.getApp().getSharedPreferences("surveySp", Context.MODE_PRIVATE).getBoolean(key, true)) {
                    // The dialog title is the nature type mapped from caseType, falling back to
                    // the success text when the map has no entry for it.
                    String natureType = (String) KeyValueKt.getNatureType().get(caseType);
                    PopupUtilsKt.showConfirmDialog(activity, null, natureType == null ? "修改成功" : natureType, null, "不再提示",
                            false, false, false, false, new ClearSurveyTipAction(caseType), null, null, 1749);
                }
            }
        } else {
            activity.getViewModel().loadingState.setValue(Boolean.FALSE);
            ToastHelper.Companion.showError("修改查勘方式失败");
        }
    }

    public ModeChangeObserver(TaskDetailActivity activity, boolean useSurveyActivity, String caseType, String registNo) {
        this.activity = activity;
        this.useSurveyActivity = useSurveyActivity;
        this.caseType = caseType;
        this.registNo = registNo;
    }
}
