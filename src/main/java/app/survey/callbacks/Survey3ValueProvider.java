package app.survey.callbacks;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Survey3ValueProvider extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public Survey3ValueProvider(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        String value;
        KeyValue keyValue = this.fragment.getSurveyModel().selectedDamageReason.getValue();
        // Never returns null. A missing KeyValue or a null value both come back as an empty
        // string.
        return (keyValue == null || (value = keyValue.getValue()) == null) ? "" : value;
    }
}
