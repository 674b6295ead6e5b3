/*
 * Click callback for the risk-reason field. When the view model's riskReasons list is empty it
 * shows a toast asking the user to leave and reopen the screen. Otherwise it opens a single-choice
 * dialog over that list, and DetailSelectHandler writes the chosen reason into riskReason.
 */
package app.report.handlers;

import android.widget.TextView;

import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.report.ReportDetailActivity;

import v8.Intrinsics;

public final class RiskReasonClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ReportDetailActivity activity;

    @Override
    public Object invoke(Object view) {
        Intrinsics.h((TextView) view, "it");

        // An empty list means there is nothing to choose from, so no dialog is opened.
        if (activity.getViewModel().riskReasons.isEmpty()) {
            ToastHelper.Companion.show("出险原因信息获取失败，请退出该界面重新进入！");
        } else {
            DialogUtils.showSingleChoiceDefault(
                    activity,
                    activity.getViewModel().riskReasons,
                    false,
                    new DetailSelectHandler(activity),
                    2
            );
        }

        return kotlin.Unit.INSTANCE;
    }

    public RiskReasonClickHandler(ReportDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
