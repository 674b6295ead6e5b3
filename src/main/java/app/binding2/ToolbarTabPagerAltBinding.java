/*
 * Holds the views of a tabbed screen rooted in a ToolbarLayout: a title, a tab layout, a ViewPager
 * and a second ToolbarLayout stored as toolbarBottom. The constructor just stores what it is
 * given, and b returns the root, not the bottom toolbar.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.ToolbarLayout;

import e2.a_2;

public final class ToolbarTabPagerAltBinding implements a_2 {
  public final ToolbarLayout rootView;

  public final TextView title;

  public final AVICTabLayout tabLayout;

  public final ToolbarLayout toolbarBottom;

  public final ViewPager viewPager;

  public ToolbarTabPagerAltBinding(ToolbarLayout rootView, TextView title,
      AVICTabLayout tabLayout, ToolbarLayout toolbarBottom, ViewPager viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.tabLayout = tabLayout;
    this.toolbarBottom = toolbarBottom;
    this.viewPager = viewPager;
  }

  @Override
  public View b() {
    return rootView;
  }

}
