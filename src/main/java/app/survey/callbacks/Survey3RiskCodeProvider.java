/*
 * Reads the survey model's taskDetail on every invoke and takes getRiskCode from a successful
 * TaskDetailResponse.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the task's risk code from the survey's taskDetail, falling back to an empty string.
 */
public final class Survey3RiskCodeProvider extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public Survey3RiskCodeProvider(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        String riskCode;
        Result<TaskDetailResponse> result = this.fragment.getSurveyModel().taskDetail.getValue();
        Object data = null;
        // Failure results are mapped to null before the cast, so only a real TaskDetailResponse is
        // ever cast.
        TaskDetailResponse response = result != null ? (TaskDetailResponse) (((jc.g_2.value(result)) instanceof Result.Failure) ? data : (TaskDetailResponse) (jc.g_2.value(result))) : null;
        // Example: a success whose risk code is null and an absent Result both return "".
        return (response == null || (riskCode = response.getRiskCode()) == null) ? "" : riskCode;
    }
}
