package pagerbinding;

import androidx.viewpager.widget.ViewPager;

import pagertab.PagerTabTarget;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Links a ViewPager and a DslTabLayout in both directions: pager scrolling drives the tab layout,
 * and the tab layout moves the pager through scrollToPage.
 */
public class ViewPagerTabBinder implements ViewPager.OnPageChangeListener, PagerTabTarget {

    public final ViewPager viewPager;
    public final DslTabLayout tabLayout;

    @Override
    public void onPageScrollStateChanged(int state) {
        if (tabLayout != null) {
            // The state is stored so onPageScrolled can tell a user drag (1,
            // SCROLL_STATE_DRAGGING) from settling; 0 is SCROLL_STATE_IDLE.
            tabLayout.J = state;
            if (state == 0) {
                tabLayout.a();
                tabLayout.getDslSelector().h();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (tabLayout != null) {
            // Scroll progress is ignored while the tab layout's own scroll animator runs.
            if (!tabLayout.get_scrollAnimator().isStarted()) {
                int selectIndex = tabLayout.I != null ? tabLayout.I.getCurrentPage() : 0;
                int scrollState = tabLayout.J;
                // A page before the selected tab passes 1 minus the offset, e.g. offset 0.25
                // passes 0.75.
                if (position < selectIndex) {
                    if (scrollState == 1)
                        tabLayout.f.G = Math.min(selectIndex, position);
                    tabLayout.b(1 - positionOffset);
                } else {
                    if (scrollState == 1)
                        tabLayout.f.G = Math.max(selectIndex, position + 1);
                    tabLayout.b(positionOffset);
                }
            }
        }
    }

    public ViewPagerTabBinder(ViewPager viewPager, DslTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        // Registers before tab setup; a null tab layout leaves only the pager listener.
        viewPager.addOnPageChangeListener(this);
        if (tabLayout != null)
            tabLayout.setupViewPager(this);
    }

    @Override
    public void scrollToPage(int fromIndex, int toIndex) {
        // Only adjacent pages animate; a jump such as 0 to 3 switches at once.
        viewPager.setCurrentItem(toIndex, Math.abs(toIndex - fromIndex) <= 1);
    }

    @Override
    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }
}
