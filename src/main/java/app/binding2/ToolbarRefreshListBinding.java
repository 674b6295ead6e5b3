/*
 * Holds a ToolbarLayout root with a RecyclerView and a SmartRefreshLayout, all supplied by the
 * caller. Here the refresh layout is passed separately from the root rather than being the root
 * itself.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import e2.a_2;

public final class ToolbarRefreshListBinding implements a_2 {
  public final ToolbarLayout rootView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public ToolbarRefreshListBinding(ToolbarLayout rootView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View b() {
    return rootView;
  }

}
