/*
 * Supplies the damage address from the survey model's loaded task detail. It returns an empty
 * string whenever no address is available, so callers never receive null.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

public final class DamageAddressSupplier2 extends tc.j_2 implements sc.a_2 {

    public final Survey3Fragment fragment;

    public DamageAddressSupplier2(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        final Survey3Fragment fragment = this.fragment;
        final int defaultValue = Survey3Fragment.DEFAULT_VALUE;
        // The task detail is held as a Result; null means nothing has been stored yet.
        final kotlin.Result result = fragment.getSurveyModel().taskDetail.getValue();
        TaskDetailResponse taskDetailResponse = null;
        if (result != null) {
            final Object value = jc.g_2.value(result);
            // A Failure is treated like missing data rather than rethrown, so the supplier falls
            // through to the empty string.
            if (!(value instanceof kotlin.Result.Failure)) {
                taskDetailResponse = (TaskDetailResponse) value;
            }
        }
        if (taskDetailResponse != null) {
            final String damageAddress = taskDetailResponse.getDamageAddress();
            if (damageAddress != null) {
                return damageAddress;
            }
        }
        // Reached for no stored result, a failed load, or a loaded detail whose address is null.
        return "";
    }
}
