/*
 * The insured page's thirteen views are fixed in public final fields at construction: the address
 * and bank blocks, text inputs, date and type selects, and a title. b() returns the root scroll
 * view when the page is needed as a single View.
 */
package com.dalverio.insurance.ui.create;

import android.view.View;
import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.BankLayout;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.TitleLayout;
import com.dalverio.base.view.UnitInputLayout;

import e2.a_2;

/**
 * Holds the views of the insured page (fragment_insured_info). Nothing is looked up or checked here.
 */
public final class InsuredInfoBinding implements a_2 {
  public final FocusOnScrollview rootView;

  public final AddressLayout addressLayout;

  public final BankLayout bankLayout;

  public final UnitInputLayout inputAccountNo;

  public final UnitInputLayout inputInsID;

  public final UnitInputLayout inputInsName;

  public final UnitInputLayout inputLinkerName;

  public final UnitInputLayout inputLinkerPhoneNumber;

  public final SelectLayout selectInsEndTime;

  public final SelectLayout selectInsIdType;

  public final SelectLayout selectInsStartTime;

  public final SelectLayout selectInsType;

  public final TitleLayout titleLayout;

  /**
   * Every argument is stored as passed, matched by position. The UnitInputLayout and SelectLayout
   * arguments repeat types, so a swapped pair still compiles; passing selectInsStartTime in the
   * selectInsEndTime slot, for example, would make the end-time field point at the start picker.
   */
  public InsuredInfoBinding(FocusOnScrollview rootView, AddressLayout addressLayout, BankLayout bankLayout, UnitInputLayout inputAccountNo, UnitInputLayout inputInsID, UnitInputLayout inputInsName, UnitInputLayout inputLinkerName, UnitInputLayout inputLinkerPhoneNumber, SelectLayout selectInsEndTime, SelectLayout selectInsIdType, SelectLayout selectInsStartTime, SelectLayout selectInsType, TitleLayout titleLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.bankLayout = bankLayout;
    this.inputAccountNo = inputAccountNo;
    this.inputInsID = inputInsID;
    this.inputInsName = inputInsName;
    this.inputLinkerName = inputLinkerName;
    this.inputLinkerPhoneNumber = inputLinkerPhoneNumber;
    this.selectInsEndTime = selectInsEndTime;
    this.selectInsIdType = selectInsIdType;
    this.selectInsStartTime = selectInsStartTime;
    this.selectInsType = selectInsType;
    this.titleLayout = titleLayout;
  }

  /**
   * Always returns the root view passed first to the constructor, never one of the child views.
   */
  @Override
  public View b() {
    return rootView;
  }

}
