/*
 * Applies an end date picked on the fire home screen: it updates the view model's fire request and
 * the end-time button, then scrolls to the top and auto-refreshes so the list reloads for the new
 * range.
 */
package com.dalverio.fire;

import com.dalverio.base.utils.StringUtils;

import java.util.Date;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class FireHomeEndDateHandler extends j_2 implements l_2 {
    public final FireHomeActivity activity;

    public FireHomeEndDateHandler(FireHomeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object arg) {
        Date date = (Date) arg;
        // The time part is fixed at 23:59 so the range reaches the end of the picked day.
        this.activity.getViewModel().fireRequest.setEndTime(StringUtils.formatDate(date, "yyyy-MM-dd 23:59"));
        this.activity.getBinding().btnEndTime.setText(StringUtils.formatDateDefault(date, null, 1));
        FireHomeActivity.scrollToTop(this.activity);
        this.activity.getBinding().refreshLayout.autoRefresh();
        return m_2.a;
    }
}
