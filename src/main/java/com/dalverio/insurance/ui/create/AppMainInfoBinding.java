/*
 * A plain holder: the basic-info page's twelve views are passed in through the constructor and
 * stay fixed in public final fields, and b() returns the root scroll view when the page is needed
 * as a single View.
 */
package com.dalverio.insurance.ui.create;

import android.view.View;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;

import e2.a_2;

/**
 * Holds the views of the basic-info page (fragment_app_main_info). Nothing is looked up or checked here.
 */
public final class AppMainInfoBinding implements a_2 {
  public final FocusOnScrollview rootView;

  public final UnitInputLayout inputObserveDays;

  public final SelectLayout selectAgent;

  public final SelectLayout selectAgentNo;

  public final SelectLayout selectArgueSolution;

  public final SelectLayout selectBusinessNature;

  public final SelectLayout selectBusinessType;

  public final SelectLayout selectClause;

  public final SelectLayout selectCompany;

  public final SelectLayout selectEndTime;

  public final SelectLayout selectHandler;

  public final SelectLayout selectStartTime;

  /**
   * Arguments are stored exactly as passed, matched by position to the fields. Most of them share
   * the SelectLayout type, so if a caller swaps two of them, for example selectStartTime and
   * selectEndTime, the code still compiles but the fields point at the wrong views.
   */
  public AppMainInfoBinding(FocusOnScrollview rootView, UnitInputLayout inputObserveDays, SelectLayout selectAgent, SelectLayout selectAgentNo, SelectLayout selectArgueSolution, SelectLayout selectBusinessNature, SelectLayout selectBusinessType, SelectLayout selectClause, SelectLayout selectCompany, SelectLayout selectEndTime, SelectLayout selectHandler, SelectLayout selectStartTime) {
    this.rootView = rootView;
    this.inputObserveDays = inputObserveDays;
    this.selectAgent = selectAgent;
    this.selectAgentNo = selectAgentNo;
    this.selectArgueSolution = selectArgueSolution;
    this.selectBusinessNature = selectBusinessNature;
    this.selectBusinessType = selectBusinessType;
    this.selectClause = selectClause;
    this.selectCompany = selectCompany;
    this.selectEndTime = selectEndTime;
    this.selectHandler = selectHandler;
    this.selectStartTime = selectStartTime;
  }

  /**
   * Always returns the root view that was the constructor's first argument.
   */
  @Override
  public View b() {
    return rootView;
  }

}
