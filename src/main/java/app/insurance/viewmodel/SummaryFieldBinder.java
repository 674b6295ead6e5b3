/*
 * Passes the layout and text to v8.e_2.g, sets the layout's visibility to the given value, and
 * then returns the fragment's binding.
 */
package app.insurance.viewmodel;

import binding.SummaryBinding;

import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.insurance.ui.create.SummaryFragment;

public final class SummaryFieldBinder {
    public static SummaryBinding applyVisibility(UnitInputLayout unitInputLayout, String contentText, int visibility, SummaryFragment summaryFragment) {
        v8.e_2.g(unitInputLayout, contentText);
        unitInputLayout.setVisibility(visibility);
        return summaryFragment.getBinding();
    }
}
