/*
 * Callback bound to a SummaryFragment: it casts each value it receives to String, stores it as
 * disRate in that fragment's view model main info, and returns m_2.a.
 */
package app.insurance.viewmodel;

import com.dalverio.insurance.ui.create.SummaryFragment;

import jc.m_2;

/**
 * 把输入的手续费比例写入表单数据。
 */
public final class SummaryDisRateListener extends tc.j_2 implements sc.l_2 {
    public final SummaryFragment fragment;

    public SummaryDisRateListener(SummaryFragment summaryFragment) {
        super(1);
        this.fragment = summaryFragment;
    }

    @Override
    public Object h(Object value) {
        String it = (String) value;
        fragment.getViewModel().insuredDetails.getAppMainInfo().setDisRate(it);
        return m_2.a;
    }
}
