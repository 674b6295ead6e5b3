/*
 * Looks up the risk code from the fragment's survey model on each invoke. Null and failure
 * handling are the same as in the other taskDetail providers in this package.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same result as Survey3RiskCodeProvider, written as an early return: the risk code from
 * the survey's taskDetail, else "".
 */
public final class Survey3RiskCodeAltProvider extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public Survey3RiskCodeAltProvider(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        String riskCode;
        Result<TaskDetailResponse> result = this.fragment.getSurveyModel().taskDetail.getValue();
        Object data = null;
        // A missing Result, or one whose value is a Result.Failure, leaves response null, which
        // falls through to the empty string below.
        TaskDetailResponse response = result != null ? (TaskDetailResponse) (((jc.g_2.value(result)) instanceof Result.Failure) ? data : (TaskDetailResponse) (jc.g_2.value(result))) : null;
        if (!(response == null || (riskCode = response.getRiskCode()) == null)) {
            return riskCode;
        }
        return "";
    }
}
