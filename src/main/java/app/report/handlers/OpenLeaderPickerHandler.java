/*
 * Opens a picker over the list from KeyValueKt.getAppIdAndLeaderType() when the tapped TextView
 * invokes h; the chosen entry goes to SelectKeyValueHandler, which hands it to the view model's
 * identityType.
 */
package app.report.handlers;

import android.widget.TextView;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.DialogUtils;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

/**
 * 打开选择弹窗。
 */
public final class OpenLeaderPickerHandler extends j_2 implements l_2 {

    public final ReportMainActivity activity;

    public OpenLeaderPickerHandler(ReportMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        e_2.h((TextView) it, "it");
        DialogUtils.showPicker(activity, KeyValueKt.getAppIdAndLeaderType(), false,
                new SelectKeyValueHandler(activity), 2);
        return m_2.a;
    }
}
