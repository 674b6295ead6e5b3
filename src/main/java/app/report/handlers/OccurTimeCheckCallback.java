/*
 * Checks an occurrence time chosen by the user before writing it to the activity's occurTime
 * field. A date later than CommonUtils.dateFromNow(0, 0, 0, 7) is refused with a toast. Otherwise
 * the date is compared with the end date parsed from the view model's policyModel, and it is
 * either formatted into the field or refused with a second toast. TimePickerClickHandler passes
 * this callback to the picker.
 */
package app.report.handlers;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.response.ReportPolicyModel;
import com.dalverio.survey.ui.components.report.ReportDetailActivity;

import java.util.Date;

import v8.Intrinsics;

public final class OccurTimeCheckCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ReportDetailActivity activity;

    @Override
    public Object invoke(Object selected) {
        Date date = (Date) selected;
        Intrinsics.h(date, "it");

        // This bound is the same dateFromNow(0, 0, 0, 7) value that the picker and the form's
        // default time use, so the default choice always passes this check.
        if (date.after(CommonUtils.dateFromNow(0, 0, 0, 7))) {
            ToastHelper.Companion.show("出险时间不能晚于当前时间！");
        } else {
            ReportPolicyModel policy = activity.getViewModel().policyModel;
            Date endDate = null;
            if (policy != null) {
                String endDateText = policy.getEndDate();
                if (endDateText != null) {
                    endDate = CommonUtils.parseDate(endDateText, "yyyy-MM-dd HH:mm");
                }
            }
            // The date is accepted when there is no policy, no end-date text, or parseDate yields
            // null; a date exactly equal to the end date also passes, because only after()
            // rejects.
            if (endDate == null || !date.after(endDate)) {
                activity.getBinding().occurTime.setText(CommonUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
            } else {
                ToastHelper.Companion.show("出险时间不能晚于承保终止时间！");
            }
        }

        return kotlin.Unit.INSTANCE;
    }

    public OccurTimeCheckCallback(ReportDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
