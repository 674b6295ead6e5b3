/*
 * Stores typed text as the cos rate in the view model's main info, unless it is a number above the
 * maxRate cap shared with SummaryFragment.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.utils.ToastHelper;

public final class CosRateChangeListener extends tc.j_2 implements sc.l_2 {

    public final kotlin.jvm.internal.Ref.ObjectRef<Double> maxRate;
    public final SummaryFragment fragment;


    public CosRateChangeListener(kotlin.jvm.internal.Ref.ObjectRef<Double> maxRate, SummaryFragment fragment) {
        super(1);
        this.maxRate = maxRate;
        this.fragment = fragment;
    }

    @Override
    public Object h(Object obj) {
        String text = (String) obj;

        // 超过最大比例时提示并回填最大值
        if (maxRate.element != null && kotlin.text.StringsKt.toDoubleOrNull(text) != null) {
            // Example: with maxRate 20.0, "25" shows the warning, resets the field to "20.0" and
            // stores nothing; "15", non-numeric text, or any text while maxRate is null is stored
            // exactly as typed.
            if (kotlin.text.StringsKt.toDoubleOrNull(text) > maxRate.element) {
                ToastHelper.Companion.showWarning("农险协办费比例最大值为" + maxRate.element + "%");
                fragment.getBinding().inputCosRate.setText(maxRate.element.toString());
                return jc.m_2.a;
            }
        }

        fragment.getViewModel().insuredDetails.getAppMainInfo().setCosRate(text);
        return jc.m_2.a;
    }
}
