/*
 * Supplies the risk code from the taskDetail result in the Survey3Fragment's activity view model,
 * read on every call to b. It returns an empty string when there is no result, when the result is
 * a failure, or when the code is null.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

public final class Survey3RiskCodeSupplier extends tc.j_2 implements sc.a_2 {
    public final Survey3Fragment fragment;

    public Survey3RiskCodeSupplier(Survey3Fragment survey3Fragment) {
        super(0);
        fragment = survey3Fragment;
    }

    @Override
    public Object b() {
        Survey3Fragment survey3Fragment = this.fragment;
        int i = Survey3Fragment.MARKER;
        kotlin.Result result = survey3Fragment.getActivityViewModel().taskDetail.getValue();
        TaskDetailResponse taskDetailResponse = null;
        Object detail = null;
        if (!(result == null)) {
            Object value = jc.g_2.value(result);
            // A failed Result is treated like no result, so a load error shows up as an empty code
            // rather than an exception.
            if (value instanceof kotlin.Result.Failure) {
                value = null;
            }
            taskDetailResponse = (TaskDetailResponse) value;
            // detail always holds the same object as taskDetailResponse; it is used only for the
            // null test below.
            detail = taskDetailResponse;
        }
        if (!(detail == null)) {
            String riskCode = taskDetailResponse.getRiskCode();
            return !(riskCode == null) ? riskCode : "";
        }
        return "";
    }
}
