/*
 * Applies a picked KeyValue as the insured ID type when v8.e_2.d returns false for the stored type
 * and the key: it stores the key, then calls clearAppData on the insured info and refreshes the
 * fragment UI.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.model.KeyValue;

public final class InsIdTypeChangeListener extends tc.j_2 implements sc.l_2 {

    public final InsuredInfoFragment fragment;

    public InsIdTypeChangeListener(InsuredInfoFragment fragment) {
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
