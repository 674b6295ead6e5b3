/*
 * Inflates fragment_ranking_home and binds its tab row, two labels and pager. bind looks the four
 * children up through CommonUtils.findViewByIdRecursive, trying each only after the previous one
 * was found, and builds the binding in the innermost branch. Any miss falls out of the nest to a
 * single error path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.survey.R;

import app.util.CommonUtils;

/**
 * View binding of fragment_ranking_home: the tab row, the period and list-type labels and the
 * pager of ranking lists.
 */
public final class FragmentRankingHomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final AVICTabLayout tabLayout;
    public final TextView tvRankingTime;
    public final TextView tvRankingType;
    public final ViewPager viewPager;

    public FragmentRankingHomeBinding(
            LinearLayout root,
            AVICTabLayout tabLayout,
            TextView tvRankingTime,
            TextView tvRankingType,
            ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.tvRankingTime = tvRankingTime;
        this.tvRankingType = tvRankingType;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentRankingHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that rootView is the layout root that bind casts to LinearLayout;
        // the view is attached by hand, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ranking_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout; a missing child is reported by its resource name.
     */
    public static FragmentRankingHomeBinding bind(View rootView) {
        // id always holds the id of the lookup being tried, so the fall-through can name it. If
        // tabLayout and tvRankingTime are found but tvRankingType is missing, id is
        // R.id.tvRankingType when the nest is left.
        int id = R.id.tabLayout;
        AVICTabLayout tabLayout = CommonUtils.findViewByIdRecursive(rootView, id);
        if (tabLayout != null) {
            id = R.id.tvRankingTime;
            TextView tvRankingTime = CommonUtils.findViewByIdRecursive(rootView, id);
            if (tvRankingTime != null) {
                id = R.id.tvRankingType;
                TextView tvRankingType = CommonUtils.findViewByIdRecursive(rootView, id);
                if (tvRankingType != null) {
                    id = R.id.viewPager;
                    ViewPager viewPager = CommonUtils.findViewByIdRecursive(rootView, id);
                    if (viewPager != null) {
                        return new FragmentRankingHomeBinding((LinearLayout) rootView, tabLayout,
                                tvRankingTime, tvRankingType, viewPager);
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the success path returns from inside the
        // nest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
