/*
 * Reads the fragment's survey model on each invoke and returns the risk name from taskDetail. It
 * mirrors Survey3RiskCodeProvider but calls getRiskCName.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the risk name (getRiskCName) from the survey's taskDetail, or an empty string when there is no
 * successful response.
 */
public final class Survey3RiskNameProvider2 extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public Survey3RiskNameProvider2(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        String riskCName;
        Result<TaskDetailResponse> result = this.fragment.getSurveyModel().taskDetail.getValue();
        Object data = null;
        // A null Result and a Result.Failure both collapse to a null response; a success is cast
        // to TaskDetailResponse.
        TaskDetailResponse response = result != null ? (TaskDetailResponse) (((jc.g_2.value(result)) instanceof Result.Failure) ? data : (TaskDetailResponse) (jc.g_2.value(result))) : null;
        // A null getRiskCName also returns "", so callers only ever see a non-null string.
        return (response == null || (riskCName = response.getRiskCName()) == null) ? "" : riskCName;
    }
}
