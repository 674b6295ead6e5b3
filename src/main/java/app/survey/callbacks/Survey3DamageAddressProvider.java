/*
 * Exposes the damage address as a Function0 whose invoke reads the fragment's survey model afresh
 * each time, so a caller holding this object sees later taskDetail updates.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the task's damage address from the survey's taskDetail, as an empty string rather than null.
 */
public final class Survey3DamageAddressProvider extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public Survey3DamageAddressProvider(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        String damageAddress;
        Result<TaskDetailResponse> result = this.fragment.getSurveyModel().taskDetail.getValue();
        Object data = null;
        TaskDetailResponse response = result != null ? (TaskDetailResponse) (((jc.g_2.value(result)) instanceof Result.Failure) ? data : (TaskDetailResponse) (jc.g_2.value(result))) : null;
        // Example: a success whose getDamageAddress is null returns "", as does a failed or absent
        // Result; only a non-null address is returned as it is.
        return (response == null || (damageAddress = response.getDamageAddress()) == null) ? "" : damageAddress;
    }
}
