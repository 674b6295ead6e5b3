/*
 * Stateless no-op taking no argument: b returns m_2.a, and SurveyTypeDialogFragment starts its
 * onConfirmed field with INSTANCE.
 */
package com.dalverio.survey.ui.view.dialog;

import jc.m_2;

import sc.a_2;

import app.util.collections.j_2;

public final class SurveyTypeDefaultConfirm extends j_2 implements a_2 {
  public static final SurveyTypeDefaultConfirm INSTANCE = new SurveyTypeDefaultConfirm();

  @Override
  public Object b() {
    return m_2.a;
  }

  public SurveyTypeDefaultConfirm() {
    super(0);
  }
}
