package app.agri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalverio.survey.ui.components.agri.AgriServiceFragment;

/**
 * Four fixed pages, each an AgriServiceFragment built with its tab title. getCount() must stay in
 * step with the branches in getItem(); any other index gets an empty title.
 */
public final class AgriPagerAdapter extends FragmentPagerAdapter {
    public AgriPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 1);
    }

    @Override
    public Fragment getItem(int i) {
        String str;
        if (i == 0) {
            str = "农业政策";
        } else if (i == 1) {
            str = "农险政策";
        } else if (i == 2) {
            str = "农业技巧";
        } else {
            str = i != 3 ? "" : "农情数据";
        }
        return new AgriServiceFragment(str, true);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return 4;
    }
}
