/*
 * Appends one HomePageBean to the given list. Bit 2 of defaultsMask drops the data, so mask 2
 * stores null and mask 0 stores data; the marker argument is not used.
 */
package app.viewmodel;

import com.dalverio.survey.logic.model.bean.HomePageBean;

import java.util.List;

public final class HomeItemFactory {
    public static void addHomePageItem(int itemType, Object data, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker, List list) {
        list.add(new HomePageBean(itemType, (defaultsMask & 2) != 0 ? null : data));
    }
}
