/*
 * Supplies the damage address of the current survey task as a string, read from the fragment's
 * survey model. It returns "" whenever the task detail is missing, failed or carries no address.
 */
package app.survey.callbacks;

import kotlin.jvm.internal.Lambda;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class DamageAddressProvider extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public DamageAddressProvider(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Reads the LiveData's current value synchronously. It is null if nothing has been posted
        // yet, and then the method falls straight through to "".
        Result result = this.fragment.getSurveyModel().taskDetail.getValue();
        TaskDetailResponse taskInfo = null;
        Object value = null;
        if (result != null) {
            Object resultValue = jc.g_2.value(result);
            // A Result.Failure is treated as no task at all, so a failed load yields "" rather
            // than a cast error.
            if (!(resultValue instanceof Result.Failure)) {
                value = resultValue;
            }
            taskInfo = (TaskDetailResponse) value;
            value = taskInfo;
        }
        if (value != null) {
            String damageAddress = taskInfo.getDamageAddress();
            if (damageAddress != null) {
                return damageAddress;
            }
        }
        // This covers three cases: no value, a failure, or a task whose damage address is null.
        return "";
    }
}
