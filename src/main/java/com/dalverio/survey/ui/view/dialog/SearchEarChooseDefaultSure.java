/*
 * Stateless no-op whose h ignores its argument and returns m_2.a; SearchEarChooseDialogFragment
 * starts its onSureClicked field with INSTANCE.
 */
package com.dalverio.survey.ui.view.dialog;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

public final class SearchEarChooseDefaultSure extends j_2 implements l_2 {
  public static final SearchEarChooseDefaultSure INSTANCE = new SearchEarChooseDefaultSure();

  @Override
  public Object h(Object p1) {
    return m_2.a;
  }

  public SearchEarChooseDefaultSure() {
    super(1);
  }
}
