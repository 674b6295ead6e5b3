/*
 * Connects the person list's refresh layout to its view model. The two layout callbacks start the
 * refresh and load-more tasks, and onChanged reacts to each RefreshState the view model publishes.
 * Every method reads the activity's view model, binding or adapter at call time. onChanged throws
 * UninitializedPropertyAccessException if the binding or adapter has not been assigned yet.
 */
package app.calnovex;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ScrollViewHolder;
import com.dalverio.base.utils.RefreshState;
import com.dalverio.base.utils.RefreshStateHelper;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

// 列表的下拉刷新、加载更多监听，以及刷新状态的观察者
public final class CalnoVexPersonRefreshHandler implements Observer, zb.f_2, zb.e_2 {
    public final CalnoVexPersonActivity activity;

    /**
     * Pull-to-refresh: starts CalnoVexPersonRefreshTask for the activity's view model. The list is
     * not touched here.
     */
    @Override
    public void c(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        CalnoVexPersonActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        CalnoVexPersonViewModel viewModel = activity.getViewModel();
        // A null view model fails here with NullPointerException before any task starts.
        Objects.requireNonNull(viewModel);
        CalnoVexPersonRefreshTaskKt.launchRefresh(viewModel);
    }

    /**
     * Load-more counterpart of c: starts CalnoVexPersonLoadMoreTask for the same view model.
     */
    @Override
    public void d(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        CalnoVexPersonActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        CalnoVexPersonViewModel viewModel = activity.getViewModel();
        Objects.requireNonNull(viewModel);
        LoadMorePersonContinuationKt.launchLoadMore(viewModel);
    }

    /**
     * Applies the new state to the refresh layout first. It then redraws every row with
     * notifyDataSetChanged, so the rows show whatever data the adapter holds at that moment, even
     * when only the state changed.
     */
    @Override
    public void onChanged(Object o) {
        CalnoVexPersonActivity activity = this.activity;
        RefreshState it = (RefreshState) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ScrollViewHolder binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) binding.refreshLayout;
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        RefreshStateHelper.applyState(refreshLayout, it);
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds only the activity. Each callback reads the activity's members when it runs rather than
     * capturing them up front, so a binding or adapter assigned later is still picked up.
     */
    public CalnoVexPersonRefreshHandler(CalnoVexPersonActivity activity, int type) {
        this.activity = activity;
    }
}
