/*
 * Holds the views of a form rooted in a ToolbarLayout: a title text view, two select fields and
 * two unit-input fields, all passed in ready-made by the caller. The constructor only stores them,
 * and b returns the toolbar root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.base.view.UnitInputLayout;

import e2.a_2;

public final class ToolbarFormBinding implements a_2 {
  public final ToolbarLayout rootView;

  public final TextView title;

  public final SelectLayout selectFirst;

  public final SelectLayout selectSecond;

  public final UnitInputLayout unitInputFirst;

  public final UnitInputLayout unitInputSecond;

  /**
   * The parameters come selects first, then unit inputs, in first-then-second order within each
   * pair.
   */
  public ToolbarFormBinding(ToolbarLayout rootView, TextView title,
      SelectLayout selectFirst, SelectLayout selectSecond, UnitInputLayout unitInputFirst,
      UnitInputLayout unitInputSecond) {
    this.rootView = rootView;
    this.title = title;
    this.selectFirst = selectFirst;
    this.selectSecond = selectSecond;
    this.unitInputFirst = unitInputFirst;
    this.unitInputSecond = unitInputSecond;
  }

  @Override
  public View b() {
    return rootView;
  }

}
