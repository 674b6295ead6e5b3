/*
 * Fills the name and ID-number inputs of the report main screen with one of two fixed sample
 * entries, chosen by the string key passed to h.
 */
package app.report.handlers;

import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

/**
 * 演示数据填充。
 */
public final class FillSampleDataHandler extends j_2 implements l_2 {

    public final ReportMainActivity activity;

    public FillSampleDataHandler(ReportMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        String key = (String) it;
        e_2.h(key, "it");
        // Only the keys "zs" and "ls" match; any other key leaves both inputs untouched, and each
        // branch writes both fields together so they always form a matching pair.
        if (e_2.d(key, "zs")) {
            ((UnitInputLayout) activity.getBinding().nameInput).setText("张三");
            ((UnitInputLayout) activity.getBinding().idNumberInput).setText("110101199001011234");
        } else if (e_2.d(key, "ls")) {
            ((UnitInputLayout) activity.getBinding().nameInput).setText("李四");
            ((UnitInputLayout) activity.getBinding().idNumberInput).setText("11010119900101567X");
        }
        return m_2.a;
    }
}
