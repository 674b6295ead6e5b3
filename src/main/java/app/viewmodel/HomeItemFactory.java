package app.viewmodel;

import com.dalverio.survey.logic.model.bean.HomePageBean;

import java.util.List;

public final class HomeItemFactory {
    /**
     * Appends one HomePageBean built from these arguments, so the list must be mutable.
     */
    public static void addHomePageItem(int itemType, Object data, int defaultsMask, tc.f_2 marker, List list) {
        list.add(new HomePageBean(itemType, data, defaultsMask, marker));
    }
}
