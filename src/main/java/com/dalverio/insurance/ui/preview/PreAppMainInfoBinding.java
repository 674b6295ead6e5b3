/*
 * The preview page's root ScrollView, its title and the LinearLayoutCompat that holds its rows are
 * fixed at construction, and b() returns the ScrollView.
 */
package com.dalverio.insurance.ui.preview;

import android.view.View;
import android.widget.ScrollView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.dalverio.base.view.TitleLayout;

import e2.a_2;

/**
 * Holds the views of the basic-info preview page (fragment_pre_app_main_info). Nothing is looked up or checked here.
 */
public final class PreAppMainInfoBinding implements a_2 {
  public final ScrollView rootView;

  public final TitleLayout titleLayout;

  public final LinearLayoutCompat viewContainer;

  public PreAppMainInfoBinding(ScrollView rootView, TitleLayout titleLayout, LinearLayoutCompat viewContainer) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.viewContainer = viewContainer;
  }

  /**
   * Always returns the root passed to the constructor.
   */
  @Override
  public View b() {
    return rootView;
  }

}
