package app.binding2;

import android.view.View;

import com.dalverio.base.view.AddressLayout;
import com.dalverio.base.view.BankLayout;
import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.TitleLayout;
import com.dalverio.base.view.UnitInputLayout;

import e2.a_2;

/**
 * Holds the views of a scrollable form with address, bank, title, four selectors and five unit
 * inputs.
 */
public final class AddressFormBinding implements a_2 {
  public final FocusOnScrollview rootView;

  public final AddressLayout address;

  public final BankLayout bank;

  public final SelectLayout selectFirst;

  public final SelectLayout selectFourth;

  public final SelectLayout selectSecond;

  public final SelectLayout selectThird;

  public final TitleLayout title;

  public final UnitInputLayout unitInputFifth;

  public final UnitInputLayout unitInputFirst;

  public final UnitInputLayout unitInputFourth;

  public final UnitInputLayout unitInputSecond;

  public final UnitInputLayout unitInputThird;

  /** The address view, under its layout id. */
  public final AddressLayout addressLayout;

  /** The bank view, under its layout id. */
  public final BankLayout bankLayout;

  /** The unitInputFifth view, under its layout id. */
  public final UnitInputLayout inputAccountNo;

  /** The unitInputFirst view, under its layout id. */
  public final UnitInputLayout inputInsID;

  /** The unitInputFourth view, under its layout id. */
  public final UnitInputLayout inputInsName;

  /** The unitInputSecond view, under its layout id. */
  public final UnitInputLayout inputLinkerName;

  /** The unitInputThird view, under its layout id. */
  public final UnitInputLayout inputLinkerPhoneNumber;

  /** The selectFirst view, under its layout id. */
  public final SelectLayout selectInsEndTime;

  /** The selectFourth view, under its layout id. */
  public final SelectLayout selectInsIdType;

  /** The selectSecond view, under its layout id. */
  public final SelectLayout selectInsStartTime;

  /** The selectThird view, under its layout id. */
  public final SelectLayout selectInsType;

  /** The title view, under its layout id. */
  public final TitleLayout titleLayout;

  /** unitInputFirst, under the name the form's recognizers write it by. */
  public final UnitInputLayout cardNumberView;

  /** selectSecond, under the name the form's recognizers write it by. */
  public final SelectLayout certStartDateView;

  /** selectFirst, under the name the form's recognizers write it by. */
  public final SelectLayout certEndDateView;

  /**
   * Arguments are positional. The unit inputs run fifth, first, fourth, second, third, and the
   * selectors first, fourth, second, third. Same-typed neighbours can be swapped without a compile
   * error.
   */
  public AddressFormBinding(FocusOnScrollview rootView,
      AddressLayout address, BankLayout bank,
      UnitInputLayout unitInputFifth, UnitInputLayout unitInputFirst,
      UnitInputLayout unitInputFourth, UnitInputLayout unitInputSecond,
      UnitInputLayout unitInputThird, SelectLayout selectFirst,
      SelectLayout selectFourth, SelectLayout selectSecond,
      SelectLayout selectThird, TitleLayout title) {
    this.rootView = rootView;
    this.address = address;
    this.bank = bank;
    this.unitInputFifth = unitInputFifth;
    this.unitInputFirst = unitInputFirst;
    this.unitInputFourth = unitInputFourth;
    this.unitInputSecond = unitInputSecond;
    this.unitInputThird = unitInputThird;
    this.selectFirst = selectFirst;
    this.selectFourth = selectFourth;
    this.selectSecond = selectSecond;
    this.selectThird = selectThird;
    this.title = title;
    this.addressLayout = address;
    this.bankLayout = bank;
    this.inputAccountNo = unitInputFifth;
    this.inputInsID = unitInputFirst;
    this.inputInsName = unitInputFourth;
    this.inputLinkerName = unitInputSecond;
    this.inputLinkerPhoneNumber = unitInputThird;
    this.selectInsEndTime = selectFirst;
    this.selectInsIdType = selectFourth;
    this.selectInsStartTime = selectSecond;
    this.selectInsType = selectThird;
    this.titleLayout = title;
    this.cardNumberView = unitInputFirst;
    this.certStartDateView = selectSecond;
    this.certEndDateView = selectFirst;
  }

  @Override
  public View b() {
    return rootView;
  }

}
