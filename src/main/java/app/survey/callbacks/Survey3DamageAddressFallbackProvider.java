/*
 * Reads taskDetail from the fragment's survey model on every invoke instead of holding a copy, so
 * each call reflects whatever result the model holds at that moment.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same lookup as Survey3DamageAddressProvider: the damage address from the survey's taskDetail, or "" when
 * it is absent or failed.
 */
public final class Survey3DamageAddressFallbackProvider extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public Survey3DamageAddressFallbackProvider(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        String damageAddress;
        Result<TaskDetailResponse> result = this.fragment.getSurveyModel().taskDetail.getValue();
        Object data = null;
        // There are three cases: no Result gives null, a Result whose value is a Result.Failure
        // gives null, and otherwise the value is cast to TaskDetailResponse.
        TaskDetailResponse response = result != null ? (TaskDetailResponse) (((jc.g_2.value(result)) instanceof Result.Failure) ? data : (TaskDetailResponse) (jc.g_2.value(result))) : null;
        return (response == null || (damageAddress = response.getDamageAddress()) == null) ? "" : damageAddress;
    }
}
