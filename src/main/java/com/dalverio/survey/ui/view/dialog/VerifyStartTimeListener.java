/*
 * Receives the start date picked in VerifyDialog. It formats the date once and writes the same
 * string into the dialog's request and the start-time button, so the stored value and the shown
 * text match.
 */
package com.dalverio.survey.ui.view.dialog;

import com.dalverio.base.utils.CommonUtils;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VerifyStartTimeListener extends Lambda implements Function1 {

    public final VerifyDialog dialog;

    public VerifyStartTimeListener(VerifyDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object o) {
        Date date = (Date) o;
        final String str = CommonUtils.formatDateDefault(date, null, 1);
        this.dialog.getReq().setStartTime(str);
        this.dialog.getBinding().btnStartTime.setText(str);
        return Unit.INSTANCE;
    }
}
