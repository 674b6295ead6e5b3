/*
 * Reads the farmer name and ID number typed on the report main screen and, when both are present,
 * launches a policy query through DialogUtils.launch with QueryPolicyLambda; otherwise it shows an
 * error asking for complete details.
 */
package app.report.handlers;

import android.widget.ImageView;

import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.ToastUtils2;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import util.ReportFieldUtils;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

import java.util.Locale;

/**
 * 提交农户信息后触发保单查询。
 */
public final class SubmitPersonInfoHandler extends j_2 implements l_2 {

    public final ReportMainActivity activity;

    public SubmitPersonInfoHandler(ReportMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        e_2.h((ImageView) it, "it");
        ReportMainActivity activity = this.activity;
        String name = ReportFieldUtils.textOf((UnitInputLayout) activity.getBinding().nameInput);
        // Upper-casing turns a lowercase x typed by the user into X, and Locale.ROOT keeps the
        // result the same whatever the device language, avoiding cases such as the Turkish dotted
        // i.
        String number = ReportFieldUtils.textOf((UnitInputLayout) activity.getBinding().idNumberInput).toUpperCase(Locale.ROOT);
        e_2.g(number, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        boolean missing = false;
        if (name.length() == 0) {
            missing = true;
        }
        if (missing || number.length() == 0) {
            ToastUtils2.Companion.showError("请输入完整农户信息！");
        } else {
            DialogUtils.launch(activity, activity, null,
                    new QueryPolicyLambda(activity, name, number));
        }
        return m_2.a;
    }
}
