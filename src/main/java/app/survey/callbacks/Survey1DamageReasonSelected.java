/*
 * Selection callback set by Survey1DamageReasonDialogClick: the chosen KeyValue is checked by
 * v8.e_2.h and passed to selectedDamageReason.k on the fragment's activity view model; any other
 * argument type throws ClassCastException.
 */
package app.survey.callbacks;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;

/**
 * 出险原因选择回调：把选中的 {@link KeyValue} 写入视图模型。
 */
public final class Survey1DamageReasonSelected extends tc.j_2 implements sc.l_2 {
    public final Survey1Fragment fragment;

    public Survey1DamageReasonSelected(Survey1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object o) {
        KeyValue keyValue = (KeyValue)o;
        v8.e_2.h((Object)keyValue, "keyValue");
        fragment.getActivityModel().selectedDamageReason.k(keyValue);
        return jc.m_2.a;
    }
}
