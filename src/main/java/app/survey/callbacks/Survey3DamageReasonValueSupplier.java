/*
 * Zero-argument supplier that gives the value part of selectedDamageReason on the fragment's
 * survey model, read again on each call; it returns "" both when nothing is selected and when the
 * selected KeyValue has a null value, so callers never get null.
 */
package app.survey.callbacks;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

/**
 * 返回当前选中的出险原因 value，未选中时返回空字符串。
 */
public final class Survey3DamageReasonValueSupplier extends tc.j_2 implements sc.a_2 {
    public final Survey3Fragment fragment;

    public Survey3DamageReasonValueSupplier(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        KeyValue keyValue = fragment.getSurveyModel().selectedDamageReason.d();
        String nonNull = keyValue != null ? keyValue.getValue() : null;
        if (nonNull == null) {
            return "";
        }
        return nonNull;
    }
}
