/*
 * Sets the span width of each grid cell for the activity's HomePageBean list, reading the item
 * type at the given position from the activity's adapter on every call.
 */
package app.survey.typeselect;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalverio.survey.logic.model.bean.HomePageBean;
import com.dalverio.survey.ui.view.dialog.AllHomeFunctionActivity;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AllHomeFunctionActivity activity;

    public HomeSpanSizeLookup(AllHomeFunctionActivity allHomeFunctionActivity) {
        this.activity = allHomeFunctionActivity;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        AllHomeFunctionActivity allHomeFunctionActivity = this.activity;
        // Type 3 items take 1 span and every other type takes 4, so four type-3 items fill the
        // width of one other item.
        return ((HomePageBean) allHomeFunctionActivity.getAdapter().getItem(position)).getItemType() == 3 ? 1 : 4;
    }
}
