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

  /** The unitInput view, under its layout id. */
  public final UnitInputLayout inputObserveDays;

  /** The selectEighth view, under its layout id. */
  public final SelectLayout selectAgent;

  /** The selectFifth view, under its layout id. */
  public final SelectLayout selectAgentNo;

  /** The selectFourth view, under its layout id. */
  public final SelectLayout selectArgueSolution;

  /** The selectNinth view, under its layout id. */
  public final SelectLayout selectBusinessNature;

  /** The selectSeventh view, under its layout id. */
  public final SelectLayout selectBusinessType;

  /** The selectSixth view, under its layout id. */
  public final SelectLayout selectClause;

  /** The selectTenth view, under its layout id. */
  public final SelectLayout selectCompany;

  /** The selectThird view, under its layout id. */
  public final SelectLayout selectEndTime;

  /** The selectFirst view, under its layout id. */
  public final SelectLayout selectHandler;

  /** The selectSecond view, under its layout id. */
  public final SelectLayout selectStartTime;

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
    this.inputObserveDays = unitInput;
    this.selectAgent = selectEighth;
    this.selectAgentNo = selectFifth;
    this.selectArgueSolution = selectFourth;
    this.selectBusinessNature = selectNinth;
    this.selectBusinessType = selectSeventh;
    this.selectClause = selectSixth;
    this.selectCompany = selectTenth;
    this.selectEndTime = selectThird;
    this.selectHandler = selectFirst;
    this.selectStartTime = selectSecond;
  }

  @Override
  public View b() {
    return rootView;
  }

}
