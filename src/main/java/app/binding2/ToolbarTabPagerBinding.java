/*
 * Holds the views of a tabbed screen rooted in a ToolbarLayout: a title, a tab layout, a bottom
 * toolbar and a ViewPager. It also exposes the title under a second field, and b returns the root
 * toolbar.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.ToolbarLayout;

import e2.a_2;

public final class ToolbarTabPagerBinding implements a_2 {
  public final ToolbarLayout rootView;

  public final TextView title;

  public final AVICTabLayout tabLayout;

  public final ToolbarLayout toolbarBottom;

  public final ViewPager viewPager;

  /** The title view, under its layout id. */
  public final TextView btnNext;

  public ToolbarTabPagerBinding(ToolbarLayout rootView, TextView title,
      AVICTabLayout tabLayout, ToolbarLayout toolbarBottom, ViewPager viewPager) {
    this.rootView = rootView;
    this.title = title;
    this.tabLayout = tabLayout;
    this.toolbarBottom = toolbarBottom;
    this.viewPager = viewPager;
    // btnNext is the very TextView held in title, so a change made through either field affects
    // one view.
    this.btnNext = title;
  }

  @Override
  public View b() {
    return rootView;
  }

}
