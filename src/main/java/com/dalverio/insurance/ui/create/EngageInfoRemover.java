package com.dalverio.insurance.ui.create;

import com.dalverio.insurance.model.EngageInfo;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import app.insurance.viewmodel.InsuranceFormViewModel;

public final class EngageInfoRemover extends j_2 implements l_2 {
  public final EngageInfoFragment this$0;

  public EngageInfoRemover(EngageInfoFragment engageInfoFragment) {
    super(1);
    this.this$0 = engageInfoFragment;
  }

  /**
   * Removes from the activity-scoped view model. An item that is not in the list leaves it unchanged, and no
   * refresh happens.
   */
  @Override
  public Object h(Object p1) {
    EngageInfo it = (EngageInfo) p1;
    new androidx.lifecycle.ViewModelProvider(this.this$0.requireActivity()).get(InsuranceFormViewModel.class).insuredDetails.getEngageInfoList().remove(it);
    return m_2.a;
  }
}
