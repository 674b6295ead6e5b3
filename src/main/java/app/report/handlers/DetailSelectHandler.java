/*
 * One-argument callback for a single-choice dialog. It takes the chosen KeyValue and writes its
 * value as the text of the activity's riskReason view and its key as that view's tag, then returns
 * Unit. RiskReasonClickHandler creates it for the risk-reason dialog.
 */
package app.report.handlers;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.components.report.ReportDetailActivity;

import v8.Intrinsics;

public final class DetailSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ReportDetailActivity activity;

    @Override
    public Object invoke(Object item) {
        KeyValue keyValue = (KeyValue) item;
        Intrinsics.h(keyValue, "it");
        activity.getBinding().riskReason.setText(keyValue.getValue());
        activity.getBinding().riskReason.setTag(keyValue.getKey());

        return kotlin.Unit.INSTANCE;
    }

    public DetailSelectHandler(ReportDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
