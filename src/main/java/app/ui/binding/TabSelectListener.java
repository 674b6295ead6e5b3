/*
 * Forwards tab selection from a four-argument callback to AVICTabLayout.notifyTabSelected, acting
 * only when the selected flag is true.
 */
package app.ui.binding;

import android.view.View;

import com.dalverio.base.view.AVICTabLayout;

public final class TabSelectListener extends tc.j_2 implements sc.r_2 {
    public final AVICTabLayout layout;

    public TabSelectListener(AVICTabLayout avicTabLayout) {
        super(4);
        this.layout = avicTabLayout;
    }

    @Override
    public Object j(Object viewObj, Object indexObj, Object selectedObj, Object extraObj) {
        View view = (View) viewObj;
        int index = ((Number) indexObj).intValue();
        // The fourth argument is unboxed, but its value is never used.
        boolean selected = (Boolean) selectedObj;
        ((Boolean) extraObj).booleanValue();
        v8.e_2.h(view, "$noName_0");
        // A deselect does nothing; only a selected tab's index is passed on.
        if(selected) {
            AVICTabLayout.notifyTabSelected(layout, index);
        }
        // Boolean.FALSE is returned whether or not the tab was selected.
        return Boolean.FALSE;
    }
}
