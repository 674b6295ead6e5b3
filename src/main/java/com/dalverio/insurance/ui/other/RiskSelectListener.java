/*
 * Applies a choice from the risk dialog that InsurancePopup fills with
 * KeyValue.Companion.getInsuranceKVs().
 */
package com.dalverio.insurance.ui.other;

import android.widget.TextView;

import com.dalverio.base.model.KeyValue;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

public final class RiskSelectListener extends j_2 implements l_2 {
    public final InsurancePopup popup;
    public final TextView view;

    public RiskSelectListener(InsurancePopup popup, TextView view) {
        super(1);
        this.popup = popup;
        this.view = view;
    }

    @Override
    public Object h(Object o) {
        KeyValue kv = (KeyValue) o;
        v8.e_2.h(kv, "kv");
        // Only the risk code is written to the request. The label shown comes from the entry's
        // getAny(), and riskName keeps its earlier value.
        this.popup.insuranceReq.setRiskCode(kv.getKey());

        this.view.setText((CharSequence) String.valueOf(kv.getAny()));
        return m_2.a;
    }
}
