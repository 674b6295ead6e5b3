package app.binding2;

import android.view.View;

import com.dalverio.base.view.FocusOnScrollview;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.UnitInputLayout;

import e2.a_2;

/**
 * Holds the views of a scrollable form with ten selectors and one unit input.
 */
public final class FocusFormBinding implements a_2 {
  public final FocusOnScrollview rootView;

  public final SelectLayout selectEighth;

  public final SelectLayout selectFifth;

  public final SelectLayout selectFourth;

  public final SelectLayout selectNinth;

  public final SelectLayout selectSeventh;

  public final SelectLayout selectSixth;

  public final SelectLayout selectTenth;

  public final SelectLayout selectThird;

  public final SelectLayout selectFirst;

  public final SelectLayout selectSecond;

  public final UnitInputLayout unitInput;

  /**
   * Parameter order is not the numeric order: eighth, fifth, fourth, ninth, seventh, sixth, tenth,
   * third, first, second. All ten are SelectLayout, so a misplaced argument compiles and binds the
   * wrong view.
   */
  public FocusFormBinding(FocusOnScrollview rootView, UnitInputLayout unitInput,
      SelectLayout selectEighth, SelectLayout selectFifth,
      SelectLayout selectFourth, SelectLayout selectNinth,
      SelectLayout selectSeventh, SelectLayout selectSixth,
      SelectLayout selectTenth, SelectLayout selectThird,
      SelectLayout selectFirst, SelectLayout selectSecond) {
    this.rootView = rootView;
    this.unitInput = unitInput;
    this.selectEighth = selectEighth;
    this.selectFifth = selectFifth;
    this.selectFourth = selectFourth;
    this.selectNinth = selectNinth;
    this.selectSeventh = selectSeventh;
    this.selectSixth = selectSixth;
    this.selectTenth = selectTenth;
    this.selectThird = selectThird;
    this.selectFirst = selectFirst;
    this.selectSecond = selectSecond;
  }

  @Override
  public View b() {
    return rootView;
  }

}
