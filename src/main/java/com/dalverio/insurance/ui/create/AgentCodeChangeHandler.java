/*
 * Applies an agent chosen as a KeyValue to the main info. The key becomes the agent code, the
 * value becomes the agent name and the text of the any-field becomes the agreement number, and
 * then the fragment redraws.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.ToastHelper;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class AgentCodeChangeHandler extends j_2 implements l_2 {
  public final AppMainInfoFragment fragment;

  public AgentCodeChangeHandler(AppMainInfoFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object h(Object p1) {
    KeyValue kv = (KeyValue) p1;
    // String.valueOf turns a null any-field into the text "null", so only an empty string shows
    // the error toast; in that case nothing is stored.
    if (String.valueOf(kv.getAny()).length() == 0) {
      ToastHelper.Companion.showError("代理人协议号为空，请重新选择");
    } else if (!e_2.d(fragment.getMainViewModel().insuredDetails.getAppMainInfo().getAgentcode(), kv.getKey())) {
      fragment.getMainViewModel().insuredDetails.getAppMainInfo().setAgentcode(kv.getKey());
      fragment.getMainViewModel().insuredDetails.getAppMainInfo().setAgentName(kv.getValue());
      fragment.getMainViewModel().insuredDetails.getAppMainInfo().setAgreementNo(String.valueOf(kv.getAny()));
      fragment.refreshViews();
    }
    return m_2.a;
  }
}
