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
  }

  @Override
  public View b() {
    return rootView;
  }

}
