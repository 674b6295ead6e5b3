/*
 * Shows a loading indicator, then runs a PostSummaryCoroutine for the form view model inside a
 * liveData builder on the IO dispatcher. The result is observed through a CallbackDispatcher bound
 * to the fragment.
 */
package com.dalverio.insurance.ui.create;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.Dispatchers;
import app.ui.callback.CallbackDispatcher;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import app.insurance.viewmodel.InsuranceFormViewModel;
import app.insurance.viewmodel.PostSummaryCoroutine;

public final class SummaryFeeLoader extends j_2 implements l_2 {
    public final SummaryFragment this$0;

    public SummaryFeeLoader(SummaryFragment summaryFragment) {
        super(1);
        this.this$0 = summaryFragment;
    }

    @Override
    public Object h(Object p1) {
        this.this$0.showLoading("加载费用信息");
        SummaryFragment summaryFragment = this.this$0;
        InsuranceFormViewModel viewModel = summaryFragment.getViewModel();
        // The liveData block runs only while the LiveData is observed, so the observe call below
        // is what starts the request; false is passed straight to PostSummaryCoroutine.
        LiveData liveData = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new PostSummaryCoroutine(false, viewModel));
        SummaryFragment owner = this.this$0;
        // With the fragment as the lifecycle owner, delivery stops once the fragment is destroyed.
        liveData.observe(owner, new CallbackDispatcher(owner));
        return m_2.a;
    }
}
