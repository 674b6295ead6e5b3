/*
 * Listener for PatrolFarmersActivity that serves as refresh callback, refresh-state observer and
 * farmer-list click listener. When c is called with a RefreshLayout, it calls refreshFarmers on
 * the view model and observes the returned LiveData with a second instance of this class. That
 * instance's onChanged applies the emitted state, closes load-more as having no more data and
 * redraws the adapter. A click passes the chosen farmer to the static selectCallback, clears it
 * and closes the screen.
 */
package app.patrol;

import android.view.View;

import com.dalverio.base.model.FarmerModel;
import com.dalverio.base.utils.RefreshState;
import com.dalverio.base.utils.RefreshStateHelper;
import com.dalverio.patrol.ui.PatrolFarmersActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.lifecycle.Observer;
import app.adapter.FarmerAdapter;
import app.helper.AppHelper;
import kotlin.jvm.functions.Function1;

public final class PatrolFarmersListener implements zb.f_2, Observer, OnItemClickListener {
   public final PatrolFarmersActivity activity;

   @Override
   public void c(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
      PatrolFarmersViewModel viewModel = this.activity.getViewModel();
      FarmersRefreshTaskKt.refreshFarmers(viewModel)
            .observe(this.activity, new PatrolFarmersListener(this.activity, 1));
   }

   @Override
   public void onChanged(Object value) {
      RefreshState state = (RefreshState) value;
      PatrolFarmersActivity activity = this.activity;
      SmartRefreshLayout refreshLayout = activity.getBinding().refreshLayout;
      RefreshStateHelper.applyState(refreshLayout, state);
      SmartRefreshLayout refreshLayout1 = activity.getBinding().refreshLayout;
      // Load-more is always closed as having no further data after each refresh state, so the list
      // does not page beyond what the refresh loaded.
      RefreshStateHelper.applyState(refreshLayout1, RefreshState.LoadMoreCompleteNoData);
      ((FarmerAdapter) activity.adapter.getValue()).notifyDataSetChanged();
   }

   @Override
   public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      PatrolFarmersActivity activity = this.activity;
      // The position indexes the view model's farmers list directly, so that list and the adapter
      // data must stay in the same order.
      FarmerModel model = activity.getViewModel().farmers.get(position);
      Function1 callback = PatrolFarmersActivity.selectCallback;
      if (callback != null) {
         callback.invoke(model);
      }

      // Cleared after one use so a later selection cannot reach a stale caller; a missing callback
      // still closes the screen.
      PatrolFarmersActivity.selectCallback = null;
      activity.finish();
   }

   public PatrolFarmersListener(PatrolFarmersActivity activity, int type) {
      // Both branches store only the activity, so the type argument does not change the instance.
      switch(type) {
      case 0:
      default:
         this.activity = activity;
         break;
      case 1:
         this.activity = activity;
      }

   }
}
