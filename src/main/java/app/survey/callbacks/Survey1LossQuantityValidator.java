/*
 * Caps a typed amount at the task's loss quantity. The text is parsed as a double, and when it
 * exceeds response.getLossquantity(), inputR is rewritten with that limit's string.
 */
package app.survey.callbacks;

import app.binding.SurveyFormBinding;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;

public final class Survey1LossQuantityValidator extends Lambda implements Function1 {
    public final TaskDetailResponse response;
    public final Survey1Fragment fragment;

    public Survey1LossQuantityValidator(TaskDetailResponse taskDetailResponse, Survey1Fragment fragment) {
        super(1);
        this.response = taskDetailResponse;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.h((String) obj, "it");
        Double parsed = kotlin.text.StringsKt.toDoubleOrNull((String) obj);
        if (parsed != null) {
            double inputValue = parsed;
            // A null loss quantity means there is no cap. Example: with a limit of 10, input
            // "12.5" replaces the text with the limit's toString, while input "10" is equal rather
            // than greater and stays as typed.
            if (this.response.getLossquantity() != null && inputValue > this.response.getLossquantity()) {
                SurveyFormBinding surveyFormBinding = this.fragment.binding;
                if (surveyFormBinding != null) {
                    surveyFormBinding.inputR.setText(this.response.getLossquantity().toString());
                } else {
                    Intrinsics.t("binding");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
