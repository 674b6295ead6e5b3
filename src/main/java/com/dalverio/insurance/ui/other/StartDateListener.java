/*
 * Handles a date picked as a KindInfoActivity's start date: the date is shown in the given
 * TextView and saved into the kind info held by that activity's view model.
 */
package com.dalverio.insurance.ui.other;

import android.widget.TextView;

import com.dalverio.base.utils.StringUtils;

import java.util.Date;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

public final class StartDateListener extends j_2 implements l_2 {
    public final TextView view;
    public final KindInfoActivity activity;

    public StartDateListener(TextView view, KindInfoActivity activity) {
        super(1);
        this.view = view;
        this.activity = activity;
    }

    @Override
    public Object h(Object o) {
        Date date = (Date) o;
        v8.e_2.h(date, "date");
        this.view.setText(StringUtils.formatDate(date, null, 1));
        KindInfoActivity.Launcher companion = KindInfoActivity.Launcher;
        // Formatting happens once, in StringUtils.formatDate. The model takes the view's text, so
        // the displayed and stored start dates match.
        this.activity.getViewModel().getKindInfo().setStartDate(this.view.getText().toString());
        return m_2.a;
    }
}
