/*
 * Click callback on the occurrence-time view. It opens a year-month-day-hour-minute picker through
 * ViewUtilsKt.showTimeRangePicker and sends the chosen Date to OccurTimeCheckCallback for
 * checking.
 */
package app.report.handlers;

import android.widget.TextView;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.ui.components.report.ReportDetailActivity;
import com.lxj.xpopupext.popup.TimePickerPopup;

import v8.Intrinsics;

public final class TimePickerClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ReportDetailActivity activity;

    @Override
    public Object invoke(Object view) {
        Intrinsics.h((TextView) view, "it");
        // dateFromNow(0, 0, 0, 7) is passed twice and equals the upper limit that
        // OccurTimeCheckCallback enforces, so the picker's values and the check agree.
        ViewUtilsKt.showTimeRangePicker(
                activity,
                CommonUtils.dateFromNow(0, 0, 0, 7),
                CommonUtils.dateFromNow(0, -1, 0, 5),
                CommonUtils.dateFromNow(0, 0, 0, 7),
                TimePickerPopup.Mode.YMDHM,
                new OccurTimeCheckCallback(activity)
        );

        return kotlin.Unit.INSTANCE;
    }

    public TimePickerClickHandler(ReportDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
