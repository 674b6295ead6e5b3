package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;

import e2.a_2;

/**
 * Holds view references for a layout whose root is a ToolbarLayout. Nothing is looked up or
 * null-checked here; callers pass every view.
 */
public final class ToolbarRecyclerBinding implements a_2 {
  public final ToolbarLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView title;

  // The last parameter is accepted but not stored.
  /** The title view, under its layout id. */
  public final TextView btnNext;

  public ToolbarRecyclerBinding(ToolbarLayout rootView, TextView title,
      RecyclerView recyclerView, ToolbarLayout root) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.btnNext = title;
  }

  @Override
  public View b() {
    return rootView;
  }

}
