/*
 * Stateless no-op whose h ignores its one argument and returns m_2.a;
 * SearchEarChooseDialogFragment starts its onSearchChanged field with INSTANCE.
 */
package com.dalverio.survey.ui.view.dialog;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

public final class SearchEarChooseDefaultSearch extends j_2 implements l_2 {
  public static final SearchEarChooseDefaultSearch INSTANCE = new SearchEarChooseDefaultSearch();

  @Override
  public Object h(Object p1) {
    return m_2.a;
  }

  public SearchEarChooseDefaultSearch() {
    super(1);
  }
}
