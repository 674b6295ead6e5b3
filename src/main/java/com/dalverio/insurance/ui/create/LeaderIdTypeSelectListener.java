/*
 * Stores a picked KeyValue key as the leader ID type and rebinds the applicant info, only when
 * v8.e_2.d returns false for the stored type and the key; unlike the insured ID type listeners,
 * nothing is cleared.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.model.KeyValue;

public final class LeaderIdTypeSelectListener extends tc.j_2 implements sc.l_2 {

    public final AppInfoFragment fragment;

    public LeaderIdTypeSelectListener(AppInfoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object obj) {
        final KeyValue kv = (KeyValue) obj;

        if (!v8.e_2.d(fragment.getViewModel().insuredDetails.getAppInfo().getLeaderIdType(), kv.getKey())) {
            fragment.getViewModel().insuredDetails.getAppInfo().setLeaderIdType(kv.getKey());
            fragment.bindAppInfo();
        }

        return jc.m_2.a;
    }
}
