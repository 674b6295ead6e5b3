/*
 * Stand-in for DslTabLayout's DslTabLayoutConfig (com.angcyo:DslTabLayout, served only from
 * JitPack): how tabs look when selected or not. The text (in the view with tabTextViewId, else the
 * tab itself when it is a TextView) takes the select/deselect colour when tabEnableTextColor, its
 * icons (the compound drawables of the view with tabIconViewId) the same tint when
 * tabEnableIcoColor, and the tab is scaled to tabMaxScale/tabMinScale when tabEnableGradientScale.
 */
package com.angcyo.tablayout;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class DslTabLayoutConfig extends DslSelectorConfig {
    private final DslTabLayout tabLayout;
    private boolean tabEnableTextColor = true;
    private boolean tabEnableIcoColor = true;
    private boolean tabEnableIndicatorGradientColor;
    private boolean tabEnableGradientScale;
    private int tabSelectColor = 0xFFFFFFFF;
    private int tabDeselectColor = 0xFF999999;
    private float tabMaxScale = 1f;
    private float tabMinScale = 1f;
    private int tabTextViewId = View.NO_ID;
    private int tabIconViewId = View.NO_ID;

    public DslTabLayoutConfig(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setTabEnableTextColor(boolean enable) {
        tabEnableTextColor = enable;
    }

    public void setTabEnableIcoColor(boolean enable) {
        tabEnableIcoColor = enable;
    }

    /** The indicator takes the select colour of the tab it moves to. */
    public void setTabEnableIndicatorGradientColor(boolean enable) {
        tabEnableIndicatorGradientColor = enable;
    }

    public void setTabEnableGradientScale(boolean enable) {
        tabEnableGradientScale = enable;
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
    }

    public void setTabDeselectColor(int color) {
        tabDeselectColor = color;
    }

    public void setTabMaxScale(float scale) {
        tabMaxScale = scale;
    }

    public void setTabMinScale(float scale) {
        tabMinScale = scale;
    }

    public void setTabTextViewId(int id) {
        tabTextViewId = id;
    }

    public void setTabIconViewId(int id) {
        tabIconViewId = id;
    }

    /**
     * Sets only the end states, so text colour, icon tint, scale and indicator colour jump when
     * the selection changes; the library also blends them step by step while the pager scrolls
     * between two tabs.
     */
    @Override
    void styleItem(View itemView, int index, boolean selected) {
        int color = selected ? tabSelectColor : tabDeselectColor;
        if (tabEnableTextColor) {
            TextView text = findText(itemView, tabTextViewId);
            if (text != null) {
                text.setTextColor(color);
            }
        }
        if (tabEnableIcoColor) {
            TextView icons = findText(itemView, tabIconViewId);
            if (icons != null) {
                for (Drawable drawable : icons.getCompoundDrawables()) {
                    if (drawable != null) {
                        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        }
        if (tabEnableGradientScale) {
            float scale = selected ? tabMaxScale : tabMinScale;
            itemView.setScaleX(scale);
            itemView.setScaleY(scale);
        }
        if (selected && tabEnableIndicatorGradientColor) {
            tabLayout.getTabIndicator().setIndicatorColor(tabSelectColor);
        }
    }

    private static TextView findText(View itemView, int id) {
        View view = id == View.NO_ID ? itemView : itemView.findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }
}
