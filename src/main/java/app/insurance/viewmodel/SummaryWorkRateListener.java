/*
 * Callback bound to a SummaryFragment: it casts each value it receives to String and stores it as
 * workRate in that fragment's view model main info.
 */
package app.insurance.viewmodel;

import com.dalverio.insurance.ui.create.SummaryFragment;

import jc.m_2;

public final class SummaryWorkRateListener extends tc.j_2 implements sc.l_2 {
    public final SummaryFragment fragment;

    public SummaryWorkRateListener(SummaryFragment summaryFragment) {
        super(1);
        this.fragment = summaryFragment;
    }

    @Override
    public Object h(Object value) {
        String it = (String) value;
        fragment.getViewModel().insuredDetails.getAppMainInfo().setWorkRate(it);
        return m_2.a;
    }
}
