/*
 * Builds the tabs of a DslTabLayout from a list of TabItem and keeps them in step with a
 * ViewPager. bindPager works out the options from a default mask, attaches a page delegate whose
 * callback is TabDrawableUpdater, and calls populateTabs. populateTabs rebuilds one FrameLayout
 * and TextView per item, applies colors, scale and indicator to the library config, installs
 * TabSelectListener, and selects the start position. Each selection path ends in setOnTabSelect,
 * which passes the selected tab view and its index to the onTabSelected callback.
 */
package com.dalverio.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslSelectorConfig;
import com.angcyo.tablayout.DslTabIndicator;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.DslTabLayoutConfig;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.dalverio.survey.R;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.patrol.AppUtils;

import app.camera.MapUtils;

import app.ui.binding.TabDrawableUpdater;
import app.ui.binding.TabItem;
import app.ui.binding.TabSelectListener;

/**
 *
 *  description :列表Tab
 */
public final class AVICTabLayout extends DslTabLayout {
    
    /**
     * This callback receives the selected tab's container view and its index. It is null until
     * setOnTabSelected is called.
     */
    public Function2<? super View, ? super Integer, Unit> onTabSelected;
    /**
     * Holds one TextView per tab, in the same order as the TabItem list, so a tab position indexes
     * both lists.
     */
    public List<AppCompatTextView> titleViews = new ArrayList<>();
    
    public AVICTabLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }
    
    public final void setOnTabSelected(Function2<? super View, ? super Integer, Unit> onTabSelected) {
        this.onTabSelected = onTabSelected;
        // Setting the callback fires it at once for the current tab, so a listener set late still
        // learns the current selection.
        setOnTabSelect(getCurrentItemIndex());
    }
    
    private void setOnTabSelect(int index){
       // ViewGroup.getChildAt returns null for an index out of range, so a bad index does nothing
       // and the listener is not called.
       View tab =  getChildAt(index);
       if(tab!=null){
           Function2<? super View, ? super Integer, Unit> listener = onTabSelected;
           if(listener!=null){
               listener.invoke(tab,index);
           }
       }
    }
    
    public static final void notifyTabSelected(AVICTabLayout layout, int index){
        layout.setOnTabSelect(index);
    }

    /** The same notification under the name the tab listener uses. */
    public static final void selectTabAt(AVICTabLayout layout, int index){
        layout.setOnTabSelect(index);
    }
    
    public final void setCurrentItem(int index){
      // The library overload gets true, true here. PageChangeListener uses true, false. The
      // callback fires afterwards in either case.
      setCurrentItem(index, true, true);
      setOnTabSelect(index);
    }
    
    /** Binds the pager with every option at its default (14sp text, accent selection). */
    public final void bindPager(ViewPager viewPager, List<TabItem> tabs) {
        // 0xFFC sets every bit from 0x4 to 0x800. All options after tabs therefore take their
        // defaults: size 14, accent select and indicator, blackText deselect, no scale, indicator
        // shown, position 0, offset 2, width -1, custom tabs on.
        bindPager(this, viewPager, tabs, 0F, 0, 0, 0, false, false, 0, 0F, 0F, false, 0xFFC);
    }

    /** Binds the pager with the given text size and the other options at their defaults. */
    public final void bindPager(ViewPager viewPager, List<TabItem> tabs, float fontSize) {
        // 0xFF8 is 0xFFC with bit 0x4 cleared. Only fontSize is taken from the caller, and
        // everything else defaults as in the overload above.
        bindPager(this, viewPager, tabs, fontSize, 0, 0, 0, false, false, 0, 0F, 0F, false, 0xFF8);
    }

    //ViewPager和TabLayout结合的基本配置，mask 中置位的参数使用默认值
    public static void bindPager(AVICTabLayout layout, ViewPager viewPager, List tabs, float fontSize, int selectColor,
                          int indicatorColor, int deselectColor, boolean gradientScale, boolean visibleIndicator,
                          int position, float Offset, float indicatorWidth, boolean customTab, int mask){
        // In this method the bit order starts at 0x4 for fontSize, while populateTabsWithDefaults
        // starts at 0x2. A mask built for one does not fit the other.
        float size = (mask & 4) != 0 ? 14.0F : fontSize;
        // The indicator starts at accent and is replaced by the caller's color only when bit 0x10
        // is clear.
        int indicator = R.color.accent;
        int select = (mask & 8) != 0 ? R.color.accent : selectColor;
        if ((mask & 0x10) == 0) {
            indicator = indicatorColor;
        }
        int deselect = (mask & 0x20) != 0 ? R.color.blackText : deselectColor;
        boolean scale = (mask & 0x40) != 0 ? false : gradientScale;
        boolean showIndicator = (mask & 0x80) != 0 ? true : visibleIndicator;
        if ((mask & 0x100) != 0) {
            position = 0;
        }
        float offset = (mask & 0x200) != 0 ? 2.0F : Offset;
        // Here -1 is a sentinel. populateTabs passes it through unchanged and does not convert it
        // from dp.
        float width = (mask & 0x400) != 0 ? -1.0F : indicatorWidth;
        if ((mask & 0x800) != 0) {
            customTab = true;
        }
        // The delegate gets TabDrawableUpdater as its page callback and is not stored here. It is
        // built before populateTabs, which starts selection at position.
        layout.new PageChangeListener(viewPager, layout, new TabDrawableUpdater(customTab, tabs, position, layout));
        // Equal-width layout is always on for this path.
        layout.populateTabs(tabs, size, select, indicator, deselect, scale, showIndicator, true,
                position, offset, width, customTab);
    }
    
    
    //初始化之前,做基本的设置
    @SuppressLint("ResourceType")
    public final void populateTabs(List<TabItem> tabs, float fontSize, int selectColor,
                              int indicatorColor, int deselectColor, boolean gradientScale, boolean visibleIndicator,
                              boolean equWidth, int position, float Offset, float indicatorWidth,boolean customTab){
        // Existing tabs and title views are dropped first, so a repeated call rebuilds from
        // scratch and the two lists stay aligned.
        removeAllViews();
        titleViews.clear();
        setItemAutoEquWidth(equWidth);
        // Each config step is skipped if the library has no config yet. The config is only created
        // after the tabs are added, below.
        DslTabLayoutConfig tabLayoutConfig = getTabLayoutConfig();
        if(tabLayoutConfig!=null){
            tabLayoutConfig.setTabEnableTextColor(true);
            tabLayoutConfig.setTabEnableIcoColor(true);
        }
        DslTabLayoutConfig tabLayoutConfig1 = getTabLayoutConfig();
        if(tabLayoutConfig1!=null){
            // This overwrites the icon-color flag set just above, so the flag ends up equal to
            // customTab.
            tabLayoutConfig1.setTabEnableIcoColor(customTab);
        }
        DslTabLayoutConfig tabLayoutConfig2 = getTabLayoutConfig();
        if(tabLayoutConfig2!=null){
            tabLayoutConfig2.setTabSelectColor(AppUtils.getColor(selectColor));
        }
        DslTabLayoutConfig tabLayoutConfig3 = getTabLayoutConfig();
        if(tabLayoutConfig3!=null){
            tabLayoutConfig3.setTabEnableIndicatorGradientColor(true);
        }
        DslTabLayoutConfig tabLayoutConfig4 = getTabLayoutConfig();
        if(tabLayoutConfig4!=null){
            tabLayoutConfig4.setTabDeselectColor(AppUtils.getColor(deselectColor));
        }
        DslTabLayoutConfig tabLayoutConfig5 = getTabLayoutConfig();
        if(tabLayoutConfig5!=null){
            tabLayoutConfig5.setTabEnableGradientScale(gradientScale);
        }
        DslTabLayoutConfig tabLayoutConfig6 = getTabLayoutConfig();
        if(tabLayoutConfig6!=null){
            // With gradientScale on, the selected title grows up to 1.2 times its size and
            // unselected titles stay at 1.0.
            tabLayoutConfig6.setTabMaxScale(1.2F);
        }
        DslTabLayoutConfig tabLayoutConfig7 = getTabLayoutConfig();
        if(tabLayoutConfig7!=null){
            tabLayoutConfig7.setTabMinScale(1F);
        }
        // 文字和图标都在 id 为 1 的 TextView 上
        DslTabLayoutConfig tabLayoutConfig8 = getTabLayoutConfig();
        if(tabLayoutConfig8!=null){
            // Text and icon both point at id 1, which each tab's TextView gets in the loop below.
            tabLayoutConfig8.setTabTextViewId(1);
        }
        DslTabLayoutConfig tabLayoutConfig9 = getTabLayoutConfig();
        if(tabLayoutConfig9!=null){
            tabLayoutConfig9.setTabIconViewId(1);
        }
        if(visibleIndicator){
            getTabIndicator().setIndicatorDrawable(MapUtils.loadDrawable(R.drawable.avic_solidwhite_radius4));
            DslTabIndicator tabIndicator = getTabIndicator();
            tabIndicator.setIndicatorColor(AppUtils.getColor(indicatorColor));
            tabIndicator.setIndicatorDrawable(tabIndicator.getIndicatorDrawable());
            // A width of -1 is passed through as is. Any other width is converted from dp, for
            // example 20 gives dp2px(20) pixels.
            getTabIndicator().setIndicatorWidth(indicatorWidth == -1F ? -1 : SizeUtils.dp2px(indicatorWidth));
            getTabIndicator().setIndicatorHeight(SizeUtils.dp2px(2.0F));
            getTabIndicator().setIndicatorWidthOffset(SizeUtils.dp2px(5.0F));
            // Offset is in dp. The mask paths default it to 2.
            getTabIndicator().setIndicatorYOffset(SizeUtils.dp2px(Offset));
            getTabIndicator().setIgnoreChildPadding(false);
            getTabIndicator().setIndicatorStyle(18);
            invalidate();
        }
        
        // Each tab is a padded FrameLayout with a ripple background, holding one centered
        // TextView. The item's tag is copied only when it is non-null.
        for (TabItem tabItem : tabs) {
            FrameLayout layout = new FrameLayout(getContext());
            Object obj = tabItem.tag;
            if(obj!=null){
                layout.setTag(obj);
            }
            layout.setBackgroundResource(R.drawable.ripple);
            layout.setPadding(SizeUtils.dp2px(8.0F),0,SizeUtils.dp2px(8.0F),0);
            AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
            // This id must match the text and icon ids set on the config above.
            appCompatTextView.setId(1);
            appCompatTextView.setText(tabItem.name);
            appCompatTextView.setTextSize(fontSize);
            appCompatTextView.setCompoundDrawablesWithIntrinsicBounds(tabItem.start,tabItem.top,
                    tabItem.end,tabItem.bottom);
            appCompatTextView.setGravity(Gravity.CENTER);
            appCompatTextView.setCompoundDrawablePadding(SizeUtils.dp2px(4.0F));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            layout.addView(appCompatTextView,params);
            titleViews.add(appCompatTextView);
            addView(layout);
        }
    
        // The config is created here if it was missing, so the selection listener below can be
        // attached.
        if(getTabLayoutConfig() == null){
            setTabLayoutConfig(new DslTabLayoutConfig(AVICTabLayout.this));
        }
        DslSelectorConfig tab = getTabLayoutConfig();
        if(tab != null){
           tab.setOnSelectIndexChange(new TabSelectListener(this));
        }
        // The library's style is updated after the config changes and all tab views exist.
        getDslSelector().updateStyle();
        
        // The position must index into tabs, otherwise tabs.get throws, and an empty list always
        // throws here. For non-custom tabs, the selected icons are applied only to the starting
        // tab.
        if(!customTab&&tabs.get(position).hasSelectedIcon()){
            titleViews.get(position).setCompoundDrawablesWithIntrinsicBounds(tabs.get(position).selectedStart,tabs.get(position).selectedTop,
                    tabs.get(position).selectedEnd,tabs.get(position).selectedBottom);
        }
        // Selecting the starting tab also fires onTabSelected through setCurrentItem.
        setCurrentItem(position);
    }
    
    //mask 中置位的参数使用默认值
    public static void populateTabsWithDefaults(AVICTabLayout layout, List tabs, float fontSize, int selectColor,
                              int indicatorColor, int deselectColor, boolean gradientScale, boolean visibleIndicator,
                              boolean equWidth, int position, float Offset, float indicatorWidth, boolean customTab, int mask){
        // Bit map: 0x2 size 14, 0x4 select accent, 0x8 indicator accent, 0x10 deselect blackText,
        // 0x20 no scale, 0x40 indicator shown, 0x80 no equal width, 0x100 position 0, 0x200 offset
        // 2, 0x400 width -1, 0x800 custom tabs. For example, 0x12 gives size 14 and a blackText
        // deselect color.
        layout.populateTabs(tabs, (mask & 2) != 0 ? 14.0F : fontSize,
                (mask & 4) != 0 ? R.color.accent : selectColor,
                (mask & 8) != 0 ? R.color.accent : indicatorColor,
                (mask & 0x10) != 0 ? R.color.blackText : deselectColor,
                (mask & 0x20) != 0 ? false : gradientScale,
                (mask & 0x40) != 0 ? true : visibleIndicator,
                (mask & 0x80) != 0 ? false : equWidth,
                (mask & 0x100) != 0 ? 0 : position,
                (mask & 0x200) != 0 ? 2.0F : Offset,
                (mask & 0x400) != 0 ? -1.0F : indicatorWidth,
                (mask & 0x800) != 0 ? true : customTab);
    }
    
    /**
     * A ViewPager delegate that moves the tab selection to the new page and then calls a page
     * callback.
     */
    public final class PageChangeListener extends ViewPager1Delegate {
        public final Function1<Integer, Unit> pageListener;
        public PageChangeListener(ViewPager viewPager, DslTabLayout tabLayout, Function1<? super Integer, Unit> pageListener) {
            super(viewPager, tabLayout);
            // The unchecked cast only narrows the wildcard. The callback is called with Integer
            // positions.
            this.pageListener = (Function1<Integer, Unit>) pageListener;
        }
    
        @Override
        public void onPageSelected(int position) {
            DslTabLayout tabLayout = getDslTabLayout();
            if (tabLayout != null) {
                // Tab selection is updated before the callback runs, so the callback sees the new
                // current tab.
                tabLayout.setCurrentItem(position, true, false);
            }
            pageListener.invoke(position);
        }
  
    }
}
