/*
 * Stand-in for DslTabLayout (com.angcyo:DslTabLayout, served only from JitPack): a row of tabs (its
 * children, of equal width when itemAutoEquWidth). Tapping a tab selects it: the selector restyles
 * the tabs, the config's onSelectIndexChange is told, and a linked pager moves to that page. The
 * indicator is drawn under the selected tab and follows the pager while it scrolls.
 */
package com.angcyo.tablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Extends LinearLayout in this stub, so the tabs sit in one fixed row; the library's DslTabLayout
 * extends ViewGroup, measures the tabs itself and scrolls them when they do not fit.
 */
public class DslTabLayout extends LinearLayout {
    public DslTabIndicator tabIndicator;
    public ViewPagerDelegate _viewPagerDelegate;
    public int _viewPagerScrollState;

    private final DslSelector dslSelector = new DslSelector(this);
    /**
     * Nothing in this stub starts this animator, so the isStarted check in onPageScrolled never
     * returns early, and the indicator jumps whenever no pager scroll carries it; the library runs
     * it to slide the indicator between tabs.
     */
    private final ValueAnimator scrollAnimator = ValueAnimator.ofFloat(0f, 1f);
    private DslTabLayoutConfig tabLayoutConfig;
    private boolean itemAutoEquWidth;
    private int scrollPosition = -1;
    private float scrollOffset;

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        tabIndicator = new DslTabIndicator(this);
        tabLayoutConfig = new DslTabLayoutConfig(this);
    }

    public DslTabIndicator getTabIndicator() {
        return tabIndicator;
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    public void setTabLayoutConfig(DslTabLayoutConfig config) {
        this.tabLayoutConfig = config;
    }

    public DslSelector getDslSelector() {
        return dslSelector;
    }

    public ValueAnimator get_scrollAnimator() {
        return scrollAnimator;
    }

    public void setItemAutoEquWidth(boolean equWidth) {
        this.itemAutoEquWidth = equWidth;
        for (int i = 0; i < getChildCount(); i++) {
            applyItemWidth(getChildAt(i));
        }
    }

    public int getCurrentItemIndex() {
        return dslSelector.selectIndex;
    }

    public void setupViewPager(ViewPagerDelegate delegate) {
        this._viewPagerDelegate = delegate;
    }

    /** Selects the tab at index; notify tells the config's listener, fromUser also moves the pager. */
    public void setCurrentItem(int index, boolean notify, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        int old = dslSelector.selectIndex;
        dslSelector.select(index, notify, fromUser);
        scrollPosition = -1;
        if (fromUser && _viewPagerDelegate != null && old != index) {
            _viewPagerDelegate.scrollToPage(old, index);
        }
        invalidate();
    }

    /** The pager's scroll state (0 idle, 1 dragging, 2 settling). */
    public void onPageScrollStateChanged(int state) {
        _viewPagerScrollState = state;
        if (state == 0) {
            scrollPosition = -1;
            scrollOffset = 0f;
            dslSelector.updateStyle();
            invalidate();
        }
    }

    /** The pager shows page position moved by positionOffset towards the next one. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (scrollAnimator.isStarted()) {
            return;
        }
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        applyItemWidth(child);
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true, true));
    }

    private void applyItemWidth(View child) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (itemAutoEquWidth) {
            lp.width = 0;
            lp.weight = 1f;
        } else if (lp.weight == 1f && lp.width == 0) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = 0f;
        }
        child.setLayoutParams(lp);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollPosition >= 0 && scrollPosition < getChildCount()) {
            View next = scrollPosition + 1 < getChildCount() ? getChildAt(scrollPosition + 1) : null;
            tabIndicator.draw(canvas, getChildAt(scrollPosition), next, scrollOffset);
        } else {
            int index = dslSelector.selectIndex;
            if (index >= 0 && index < getChildCount()) {
                tabIndicator.draw(canvas, getChildAt(index), null, 0f);
            }
        }
    }
}
