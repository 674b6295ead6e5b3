/*
 * Runs the detail screen's submit when invoked with no arguments; ValidateAndSubmitHandler passes
 * it as the confirm callback of its warning dialog, so submission happens only after the user
 * accepts.
 */
package app.report.handlers;

import com.dalverio.survey.ui.components.report.ReportDetailActivity;
import jc.m_2;
import sc.a_2;
import app.util.collections.j_2;

/**
 * 报案详情——确认后提交。
 */
public final class DetailRefreshAction extends j_2 implements a_2 {

    public final ReportDetailActivity activity;

    public DetailRefreshAction(ReportDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        ReportDetailActivity.submit(activity);
        return m_2.a;
    }
}
