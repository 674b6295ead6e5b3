/*
 * Stores a chosen insured type key, calls changeData on the insured info and redraws with
 * refreshUi. When e_2.d holds for the stored key and the chosen key, it does nothing.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.model.KeyValue;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class InsuredInsTypeChangeHandler extends j_2 implements l_2 {
  public final InsuredInfoFragment fragment;

  public InsuredInsTypeChangeHandler(InsuredInfoFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object h(Object p1) {
    KeyValue kv = (KeyValue) p1;
    if (!e_2.d(fragment.getViewModel().insuredDetails.getInsuredInfo().getInsType(), kv.getKey())) {
      fragment.getViewModel().insuredDetails.getInsuredInfo().setInsType(kv.getKey());
      // changeData runs after setInsType, so it sees the new type.
      fragment.getViewModel().insuredDetails.getInsuredInfo().changeData();
      fragment.refreshUi();
    }
    return m_2.a;
  }
}
