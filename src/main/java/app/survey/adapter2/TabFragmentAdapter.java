/*
 * Pager adapter for tabs: position i shows fragments[i] titled titles[i], so titles must be at
 * least as long as fragments.
 */
package app.survey.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TabFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public TabFragmentAdapter(List<? extends Fragment> fragments, List<String> titles, FragmentManager fm) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        Intrinsics.checkNotNullParameter(titles, "titles");
        this.fragments = (List<Fragment>) fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
