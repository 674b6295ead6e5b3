/*
 * Closes the report detail screen when a centred popup fires this callback; the popup arrives as
 * the argument, is passed to e_2.h and is otherwise unused.
 */
package app.report.handlers;

import com.dalverio.survey.ui.components.report.ReportDetailActivity;
import com.lxj.xpopup.core.CenterPopupView;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

/**
 * 弹窗回调——结束当前 Activity。
 */
public final class FinishActivityHandler extends j_2 implements l_2 {

    public final ReportDetailActivity activity;

    public FinishActivityHandler(ReportDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        e_2.h((CenterPopupView) it, "it");
        activity.finish();
        return m_2.a;
    }
}
