/*
 * Gives grid span sizes for the home list. Items of type 3 take one span and every other item
 * takes four, so in a four-span grid type-3 tiles sit four to a row. The item type is read from
 * the fragment's home adapter on each call.
 */
package app.viewmodel;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalverio.survey.logic.model.bean.HomePageBean;
import com.dalverio.survey.ui.components.main.HomeFragment;

public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeFragment homeFragment;

    @Override
    public int getSpanSize(int position) {
        if (((HomePageBean) this.homeFragment.getHomeAdapter().getItem(position)).getItemType() == 3) {
            return 1;
        }
        return 4;
    }

    public HomeSpanSizeLookup(HomeFragment homeFragment, int ignored) {
        this.homeFragment = homeFragment;
    }
}
