/*
 * Holds a tabbed screen rooted in a ToolbarLayout with two text views, subtitle and title, plus a
 * tab layout, a bottom toolbar and a ViewPager. b returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.ToolbarLayout;

import e2.a_2;

public final class ToolbarTwoTitleTabPagerBinding implements a_2 {
  public final ToolbarLayout rootView;

  public final TextView subtitle;

  public final TextView title;

  public final AVICTabLayout tabLayout;

  public final ToolbarLayout toolbarBottom;

  public final ViewPager viewPager;

  /** The subtitle view, under its layout id. */
  public final TextView btnForward;

  /** The title view, under its layout id. */
  public final TextView btnNext;

  /**
   * subtitle comes before title in the parameter list, so swapping those arguments would also swap
   * which views btnForward and btnNext point at.
   */
  public ToolbarTwoTitleTabPagerBinding(ToolbarLayout rootView,
      TextView subtitle, TextView title,
      AVICTabLayout tabLayout, ToolbarLayout toolbarBottom,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.tabLayout = tabLayout;
    this.toolbarBottom = toolbarBottom;
    this.viewPager = viewPager;
    // btnForward aliases subtitle and btnNext aliases title; each pair refers to one object.
    this.btnForward = subtitle;
    this.btnNext = title;
  }

  @Override
  public View b() {
    return rootView;
  }

}
