/*
 * Serves the detail list screen in three roles. As the refresh-layout callbacks c and d, it starts
 * a refresh task or a load-more task on the activity's CalnoVexDetailViewModel. As an Observer of
 * RefreshState values, it applies each state to the SmartRefreshLayout and then redraws the
 * adapter, so every emission both updates the layout and rebinds the rows.
 */
package app.calnovex;

import com.dalverio.base.utils.RefreshState;
import com.dalverio.base.utils.RefreshStateHelper;
import com.dalverio.survey.ui.components.calnovex.CalnoVexListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Observer;
import v8.Intrinsics;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 分页刷新事件
 */
public final class CalnoVexListRefreshHandler implements zb.f_2, zb.e_2, Observer
{
    public final CalnoVexListActivity activity;

    @Override
    public void c(RefreshLayout it) {
        int flag = CalnoVexListActivity.flag;
        Intrinsics.checkNotNullParameter(it, "it");
        CalnoVexDetailViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        CalnoVexListRefreshTaskKt.launchRefresh(viewModel);
    }

    @Override
    public void d(RefreshLayout it) {
        int flag = CalnoVexListActivity.flag;
        Intrinsics.checkNotNullParameter(it, "it");
        CalnoVexDetailViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        CalnoVexListLoadMoreTaskKt.launchLoadMore(viewModel);
    }

    @Override
    public void onChanged(Object o) {
        int flag = CalnoVexListActivity.flag;
        RefreshState it = (RefreshState) o;
        SmartRefreshLayout smartRefreshLayout = this.activity.getBinding().refreshLayout;
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "binding.refreshLayout");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        RefreshStateHelper.applyState(smartRefreshLayout, it);
        // Runs after applyState on every emission and rebinds the whole list, not just the rows
        // that changed.
        this.activity.getAdapter().notifyDataSetChanged();
    }

    public CalnoVexListRefreshHandler(CalnoVexListActivity activity, int index)
    {
        this.activity = activity;
    }
}
