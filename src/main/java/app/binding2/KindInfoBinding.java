package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.dalverio.base.view.ClearAllTextWatcherEditView;
import com.dalverio.base.view.ExpandLayout;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;

import e2.a_2;

/**
 * Holds the views of the kind screen (activity_kind_info). The root is the ToolbarLayout, which
 * also fills the toolbarLayout slot. Nothing is looked up or checked here.
 */
public final class KindInfoBinding implements a_2 {
  public final ToolbarLayout rootView;

  public final SelectLayout btnEndTime;

  public final TextView btnNext;

  public final TextView btnOver;

  public final SelectLayout btnStartTime;

  public final ExpandLayout expandLayout;

  public final NumberAndDeleteLayout numberLayout;

  public final SelectLayout selectItem;

  public final SelectLayout selectKind;

  public final ToolbarLayout toolbarLayout;

  public final TextView tvAmount;

  public final TextView tvPremium;

  public final ClearAllTextWatcherEditView tvRate;

  public KindInfoBinding(ToolbarLayout rootView, SelectLayout btnEndTime, TextView btnNext,
      TextView btnOver, SelectLayout btnStartTime, ExpandLayout expandLayout,
      NumberAndDeleteLayout numberLayout, SelectLayout selectItem, SelectLayout selectKind,
      ToolbarLayout toolbarLayout, TextView tvAmount, TextView tvPremium,
      ClearAllTextWatcherEditView tvRate) {
    this.rootView = rootView;
    this.btnEndTime = btnEndTime;
    this.btnNext = btnNext;
    this.btnOver = btnOver;
    this.btnStartTime = btnStartTime;
    this.expandLayout = expandLayout;
    this.numberLayout = numberLayout;
    this.selectItem = selectItem;
    this.selectKind = selectKind;
    this.toolbarLayout = toolbarLayout;
    this.tvAmount = tvAmount;
    this.tvPremium = tvPremium;
    this.tvRate = tvRate;
  }

  @Override
  public View b() {
    return rootView;
  }

}
