/*
 * Applies a picked KeyValue as the applicant type when v8.e_2.d returns false for the stored type
 * and the picked key: the text view shows the value, the key is stored, and the applicant info is
 * rebound.
 */
package com.dalverio.insurance.ui.create;

import android.widget.TextView;

import com.dalverio.base.model.KeyValue;

public final class AppTypeSelectListener extends tc.j_2 implements sc.l_2 {

    public final AppInfoFragment fragment;
    public final TextView textView;

    public AppTypeSelectListener(AppInfoFragment fragment, TextView textView) {
        super(1);
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public Object h(Object obj) {
        final KeyValue kv = (KeyValue) obj;

        if (!v8.e_2.d(fragment.getViewModel().insuredDetails.getAppInfo().getAppType(), kv.getKey())) {
            textView.setText(kv.getValue());
            // The key is stored before changeData and bindAppInfo run, so both are called with the
            // new type already in place.
            fragment.getViewModel().insuredDetails.getAppInfo().setAppType(kv.getKey());
            fragment.getViewModel().insuredDetails.getAppInfo().changeData();
            fragment.bindAppInfo();
        }

        return jc.m_2.a;
    }
}
