/*
 * Supplies the current task's risk name as a string, read from the Survey3 fragment's survey
 * model. It returns "" for a missing or failed task detail or a null name.
 */
package app.survey.callbacks;

import kotlin.jvm.internal.Lambda;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class RiskCNameProvider extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public RiskCNameProvider(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Takes the LiveData's current value synchronously. Before anything is posted this is null
        // and the result is "".
        Result result = this.fragment.getSurveyModel().taskDetail.getValue();
        TaskDetailResponse taskInfo = null;
        Object value = null;
        if (result != null) {
            Object resultValue = jc.g_2.value(result);
            // A Result.Failure is dropped, so a failed task load behaves like no task.
            if (!(resultValue instanceof Result.Failure)) {
                value = resultValue;
            }
            taskInfo = (TaskDetailResponse) value;
            value = taskInfo;
        }
        if (value != null) {
            String riskCName = taskInfo.getRiskCName();
            if (riskCName != null) {
                return riskCName;
            }
        }
        // This is the single fallback for no value, a failure, or a null risk name.
        return "";
    }

}
