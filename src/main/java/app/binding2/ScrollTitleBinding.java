/*
 * Holds the views of a layout rooted in a ScrollView: a title bar and a content container, each
 * reachable under two field names that point at the same object. b returns the scroll root.
 */
package app.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.base.view.TitleLayout;

import e2.a_2;

public final class ScrollTitleBinding implements a_2 {
  public final ScrollView rootView;

  public final LinearLayoutCompat content;

  public final TitleLayout title;

  /** The title view, under its layout id. */
  public final TitleLayout titleLayout;

  /** The content view, under its layout id. */
  public final LinearLayoutCompat viewContainer;

  /**
   * The title is passed before the content, which differs from the field order.
   */
  public ScrollTitleBinding(ScrollView rootView, TitleLayout title,
      LinearLayoutCompat content) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.titleLayout = title;
    this.viewContainer = content;
  }

  @Override
  public View b() {
    return rootView;
  }

}
