/*
 * Receives the end date picked for TaskListDialog. It formats the date once and writes the same
 * string into the dialog's request and its end-time view, so the stored value and the shown text
 * match.
 */
package com.dalverio.survey.ui.view.dialog;

import com.dalverio.base.utils.CommonUtils;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaskEndTimeListener extends Lambda implements Function1 {

    public final TaskListDialog dialog;

    public TaskEndTimeListener(TaskListDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        Date date = (Date) o;
        String str = CommonUtils.formatDateDefault(date, null, 1);
        this.dialog.getReq().setEndTime(str);
        this.dialog.getBinding().endTimeView.setText(str);
        return Unit.INSTANCE;
    }
}
