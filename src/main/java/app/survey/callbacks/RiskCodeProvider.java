/*
 * Supplies the current task's risk code as a string from the Survey3 fragment's task detail. Any
 * missing piece along the way yields "".
 */
package app.survey.callbacks;

import kotlin.jvm.internal.Lambda;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class RiskCodeProvider extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public RiskCodeProvider(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // A synchronous read of the current value. Null before the first post leads straight to
        // "".
        Result result = this.fragment.getSurveyModel().taskDetail.getValue();
        TaskDetailResponse taskInfo = null;
        Object value = null;
        if (result != null) {
            Object resultValue = jc.g_2.value(result);
            // Failures are skipped rather than cast, so a failed load gives "".
            if (!(resultValue instanceof Result.Failure)) {
                value = resultValue;
            }
            taskInfo = (TaskDetailResponse) value;
            value = taskInfo;
        }
        if (value != null) {
            String riskCode = taskInfo.getRiskCode();
            if (riskCode != null) {
                return riskCode;
            }
        }
        // Reached when there is no value, a failure, or a null risk code.
        return "";
    }
}
