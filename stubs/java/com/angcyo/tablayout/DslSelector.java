/*
 * Stand-in for DslTabLayout's DslSelector (com.angcyo:DslTabLayout, served only from JitPack): keeps
 * the selected index among the tab layout's children and styles them through the tab config.
 */
package com.angcyo.tablayout;

import android.view.View;

public class DslSelector {
    private final DslTabLayout tabLayout;
    int selectIndex = -1;

    DslSelector(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /** Restyles every tab for the current selection. */
    public void updateStyle() {
        DslSelectorConfig config = tabLayout.getTabLayoutConfig();
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            View child = tabLayout.getChildAt(i);
            child.setSelected(i == selectIndex);
            if (config != null) {
                config.styleItem(child, i, i == selectIndex);
            }
        }
    }

    void select(int index, boolean notify, boolean fromUser) {
        int old = selectIndex;
        selectIndex = index;
        updateStyle();
        DslSelectorConfig config = tabLayout.getTabLayoutConfig();
        if (notify && config != null && old != index) {
            if (old >= 0 && old < tabLayout.getChildCount()) {
                config.notifySelectChange(tabLayout.getChildAt(old), old, false, fromUser);
            }
            config.notifySelectChange(tabLayout.getChildAt(index), index, true, fromUser);
        }
    }
}
