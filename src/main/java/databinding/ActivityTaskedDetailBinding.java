/*
 * Holds the finished-task detail screen's root, tab strip and pager, which the caller finds and
 * passes in.
 */
package databinding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.dalverio.base.view.AVICTabLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a finished task's detail screen: the tab strip and the pager of its pages.
 */
public final class ActivityTaskedDetailBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AVICTabLayout taskedDetailTabLayout;

    @NonNull
    public final ViewPager taskedDetailViewPager;

    /**
     * References are stored as given; this constructor does not link the tab strip to the pager.
     */
    public ActivityTaskedDetailBinding(@NonNull View rootView, @NonNull AVICTabLayout taskedDetailTabLayout, @NonNull ViewPager taskedDetailViewPager) {
        this.rootView = rootView;
        this.taskedDetailTabLayout = taskedDetailTabLayout;
        this.taskedDetailViewPager = taskedDetailViewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
