/*
 * Date callback that shows the picked Date in binding.labelS, formatted by
 * CommonUtils.formatDateDefault; only the label changes, and no view model field is written here.
 */
package app.survey.callbacks;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import java.util.Date;

/**
 * 日期选择回调：把格式化后的日期显示到表单标签上。
 */
public final class Survey1DateSelected extends tc.j_2 implements sc.l_2 {
    public final Survey1Fragment fragment;

    public Survey1DateSelected(Survey1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object o) {
        Date date = (Date)o;
        v8.e_2.h((Object)date, "it");
        fragment.binding.labelS.setText((CharSequence)CommonUtils.formatDateDefault(date, null, 1));
        return jc.m_2.a;
    }
}
