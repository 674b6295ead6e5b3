/*
 * Receives the entry chosen in the picker opened by OpenLeaderPickerHandler and passes it to k on
 * the view model's identityType, the only place this handler touches the screen's state.
 */
package app.report.handlers;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

/**
 * 弹窗选择结果——写入 ViewModel。
 */
public final class SelectKeyValueHandler extends j_2 implements l_2 {

    public final ReportMainActivity activity;

    public SelectKeyValueHandler(ReportMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        KeyValue kv = (KeyValue) it;
        e_2.h(kv, "kv");
        ReportMainActivity activity = this.activity;
        activity.getViewModel().identityType.k(kv);
        return m_2.a;
    }
}
