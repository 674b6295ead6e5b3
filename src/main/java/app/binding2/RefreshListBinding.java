/*
 * Holds the SmartRefreshLayout root of a pull-to-refresh list layout and the RecyclerView inside
 * it. bind finds the list by id and throws, naming the id, if it is absent.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.e_2;
import e2.a_2;

public final class RefreshListBinding implements a_2 {
  public final SmartRefreshLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Same object as rootView when the holder is built through bind.
   */
  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding(SmartRefreshLayout rootView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View b() {
    return rootView;
  }

  // The root view itself serves as the refresh layout.
  public static RefreshListBinding bind(View rootView) {
    int id;
    missingId: {
      RecyclerView recyclerView = (RecyclerView) e_2.h(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // The root is cast rather than looked up, so bind only works when the inflated root is a
      // SmartRefreshLayout; any other root makes this cast throw.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new RefreshListBinding(refreshLayout, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
