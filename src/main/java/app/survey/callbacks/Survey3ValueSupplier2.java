/*
 * Supplies the value text of the damage reason selected in the Survey3Fragment's activity view
 * model, read on each call to b.
 */
package app.survey.callbacks;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

public final class Survey3ValueSupplier2 extends tc.j_2 implements sc.a_2 {
    public final Survey3Fragment fragment;

    public Survey3ValueSupplier2(Survey3Fragment survey3Fragment) {
        super(0);
        fragment = survey3Fragment;
    }

    @Override
    public Object b() {
        Survey3Fragment survey3Fragment = this.fragment;
        int i = Survey3Fragment.MARKER;
        KeyValue value = survey3Fragment.getActivityViewModel().selectedDamageReason.d();
        // No selection and a selection with a null value both give an empty string, so callers
        // never receive null.
        if (!(value == null)) {
            String value2 = value.getValue();
            return value2 == null ? "" : value2;
        }
        return "";
    }
}
