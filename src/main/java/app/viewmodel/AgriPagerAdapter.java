/*
 * Supplies a four-page pager in which each page is a new AgriServiceFragment. The fragment is
 * built with a fixed category label chosen by position, plus false as its second argument.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.dalverio.survey.ui.components.agri.AgriServiceFragment;

public final class AgriPagerAdapter extends FragmentPagerAdapter {
    public AgriPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        // Fixed at four, matching the four labelled branches in getItem.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        String str;
        if (position == 0) {
            str = "农业政策";
        } else if (position == 1) {
            str = "农险政策";
        } else if (position == 2) {
            str = "农业技巧";
        } else if (position != 3) {
            str = "";
        } else {
            str = "农情数据";
        }
        return new AgriServiceFragment(str, false);
    }
}
