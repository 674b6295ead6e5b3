/*
 * Performs the same steps as InsIdTypeChangeListener: when v8.e_2.d returns false for the stored
 * insured ID type and the picked key, it stores the key, calls clearAppData and then refreshUi.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.model.KeyValue;

public final class InsIdTypeSelectListener extends tc.j_2 implements sc.l_2 {

    public final InsuredInfoFragment fragment;

    public InsIdTypeSelectListener(InsuredInfoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object obj) {
        final KeyValue kv = (KeyValue) obj;

        if (!v8.e_2.d(fragment.getViewModel().insuredDetails.getInsuredInfo().getInsIdType(), kv.getKey())) {
            fragment.getViewModel().insuredDetails.getInsuredInfo().setInsIdType(kv.getKey());
            fragment.getViewModel().insuredDetails.getInsuredInfo().clearAppData();
            fragment.refreshUi();
        }

        return jc.m_2.a;
    }
}
