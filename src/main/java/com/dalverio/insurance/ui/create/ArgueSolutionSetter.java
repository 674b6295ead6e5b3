/*
 * Picker callback for the argue solution choice. The TextView shows the KeyValue's value while the
 * main info stores its key, so the label on screen and the saved code are different strings.
 */
package com.dalverio.insurance.ui.create;

import android.widget.TextView;

import com.dalverio.base.model.KeyValue;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class ArgueSolutionSetter extends j_2 implements l_2 {
  public final TextView $textView;
  public final AppMainInfoFragment fragment;

  public ArgueSolutionSetter(TextView textView, AppMainInfoFragment fragment) {
    super(1);
    this.$textView = textView;
    this.fragment = fragment;
  }

  @Override
  public Object h(Object p1) {
    KeyValue kv = (KeyValue) p1;
    $textView.setText(kv.getValue());
    fragment.getMainViewModel().insuredDetails.getAppMainInfo().setArgueSolution(kv.getKey());
    return m_2.a;
  }
}
