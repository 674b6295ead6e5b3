/*
 * Links a ViewPager and a DslTabLayout in both directions. As a page-change listener it forwards
 * the pager's scrolling and selection to the tabs, and as a ViewPagerDelegate it lets the tabs
 * move the pager. If the tab layout is null, only the pager listener is registered and the
 * forwarding calls do nothing.
 */
package pagerbinding;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.ViewPagerDelegate;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPagerTabBinder implements ViewPager.OnPageChangeListener, ViewPagerDelegate {

    public final ViewPager viewPager;
    public final DslTabLayout tabLayout;

    @Override
    public void onPageScrollStateChanged(int state) {
        if (tabLayout != null) {
            tabLayout.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabLayout != null) {
            tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (tabLayout != null) {
            // The pager settled on another page: select its tab without moving the pager again.
            tabLayout.setCurrentItem(position, true, false);
        }
    }

    public ViewPagerTabBinder(ViewPager viewPager, DslTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        // The constructor registers this object at once, so pager callbacks can arrive as soon as
        // it returns.
        viewPager.addOnPageChangeListener(this);
        if (tabLayout != null)
            tabLayout.setupViewPager(this);
    }

    @Override
    public void scrollToPage(int fromIndex, int toIndex) {
        // Scrolls smoothly only between adjacent pages. For example, 2 to 3 animates, while 0 to 3
        // jumps straight there.
        viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
    }

    @Override
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }
}
