/*
 * Returns the value string of the selected damage reason in the survey model. It falls back to an
 * empty string when nothing is selected or the value is null.
 */
package app.survey.callbacks;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

public final class KeyValueSupplier extends tc.j_2 implements sc.a_2 {

    public final Survey3Fragment fragment;

    public KeyValueSupplier(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        final Survey3Fragment fragment = this.fragment;
        final int defaultValue = Survey3Fragment.DEFAULT_VALUE;
        // The KeyValue's value, not its key, is what this supplier hands back.
        final KeyValue keyValue = fragment.getSurveyModel().selectedDamageReason.d();
        if (keyValue != null) {
            final String value = keyValue.getValue();
            if (value != null) {
                return value;
            }
        }
        return "";
    }
}
