/*
 * Switches the main info to a chosen company, taking the code and name from the KeyValue. It
 * clears company-dependent data, resets the clause config to empty and redraws the views. All of
 * this is skipped when e_2.d holds for the old and new code.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.model.KeyValue;
import com.dalverio.insurance.model.ClauseConfig;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class CompanyChangeHandler extends j_2 implements l_2 {
  public final AppMainInfoFragment fragment;

  public CompanyChangeHandler(AppMainInfoFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object h(Object p1) {
    KeyValue kv = (KeyValue) p1;
    if (!e_2.d(fragment.getMainViewModel().insuredDetails.getAppMainInfo().getComCode(), kv.getKey())) {
      fragment.getMainViewModel().insuredDetails.getAppMainInfo().setComCode(kv.getKey());
      fragment.getMainViewModel().insuredDetails.getAppMainInfo().setComName(kv.getValue());
      fragment.getMainViewModel().insuredDetails.getAppMainInfo().clearDataWhenCompanyChange();
      // The view model's clause config is replaced with the empty one, so no clause set from the
      // previous company remains.
      fragment.getMainViewModel().clauseConfig = ClauseConfig.Companion.getEmpty();
      fragment.refreshViews();
    }
    return m_2.a;
  }
}
