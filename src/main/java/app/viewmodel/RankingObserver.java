/*
 * Wires the ranking screen's callbacks to RankingFragment. c and d request ranking pages,
 * onChanged serves two streams chosen by type, and onItemChildClick starts a per-item request.
 * Type 1 instances receive the ranking list and replace the adapter's data with a mutable copy.
 * Other types receive a RefreshState and finish the matching refresh or load-more animation. Every
 * path goes through the fragment's view model, binding or adapter, so those must exist before any
 * callback runs.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.utils.RefreshState;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.bean.Ranking;
import com.dalverio.survey.ui.components.main.RankingFragment;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.helper.AppHelper;

import java.util.List;
import java.util.Objects;

public final class RankingObserver implements OnItemChildClickListener, Observer, zb.f_2, zb.e_2 {
    public final int type;
    public final RankingFragment rankingFragment;

    @Override
    public void c(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        RankingFragment rankingFragment = this.rankingFragment;
        v8.e_2.h(rankingFragment, "this$0");
        v8.e_2.h(refreshLayout, "it");
        rankingFragment.updateRankingTimeType();
        rankingFragment.getViewModel().postRanking(1);
    }

    public RankingObserver(RankingFragment rankingFragment, int type) {
        this.type = type;
        this.rankingFragment = rankingFragment;
    }

    @Override
    public void d(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        RankingFragment rankingFragment = this.rankingFragment;
        v8.e_2.h(rankingFragment, "this$0");
        v8.e_2.h(refreshLayout, "it");
        rankingFragment.updateRankingTimeType();
        RankingViewModel viewModel = rankingFragment.getViewModel();
        v8.e_2.g(viewModel, "viewModel");
        viewModel.postRanking(viewModel.rankingRequest.getCurrentPage() + 1);
    }

    @Override
    public void onChanged(Object obj) {
        if (this.type != 1) {
            RankingFragment rankingFragment = this.rankingFragment;
            RefreshState state = (RefreshState) obj;
            v8.e_2.h(rankingFragment, "this$0");
            int mapped;
            // A null state maps to -1 and so takes the finishLoadMore branch.
            if (state == null) {
                mapped = -1;
            } else {
                mapped = RankingFragment.WhenMappings.$EnumSwitchMapping$0[state.ordinal()];
            }
            // Mapped value 1 scrolls to the top and ends the refresh, 2 marks that no more data
            // remains, and anything else ends a load-more.
            if (mapped != 1) {
                SmartRefreshLayout refreshLayout = rankingFragment.getBinding().refreshLayout;
                if (mapped != 2) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                rankingFragment.getBinding().recyclerView.smoothScrollToPosition(0);
                rankingFragment.getBinding().refreshLayout.finishRefresh();
            }
        } else {
            RankingFragment rankingFragment = this.rankingFragment;
            List list = (List) obj;
            v8.e_2.h(rankingFragment, "this$0");
            com.chad.library.adapter.base.BaseQuickAdapter adapter = rankingFragment.getAdapter();
            v8.e_2.g(list, "it");
            // A new mutable copy is handed to the adapter rather than the observed list itself.
            adapter.setNewInstance(kotlin.collections.CollectionsKt.toMutableList(list));
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        RankingFragment rankingFragment = this.rankingFragment;
        v8.e_2.h(rankingFragment, "this$0");
        v8.e_2.h(adapter, "$noName_0");
        v8.e_2.h(view, "view");
        // Only clicks on tvRankingBar trigger the request. Its result goes to RankingResultObserver
        // along with the clicked view and item.
        if (view.getId() == R.id.tvRankingBar) {
            Ranking ranking = (Ranking) rankingFragment.getAdapter().getItem(position);
            Objects.requireNonNull(rankingFragment.getViewModel());
            v8.e_2.h(ranking, "item");
            // The fragment is the lifecycle owner, so results stop arriving once it is destroyed;
            // each click creates and observes a new LiveData.
            AppHelper.createLiveData(Dispatchers.getIO(), 0L, new RankingCoroutine(ranking, null), 2).observe(rankingFragment, new RankingResultObserver(view, ranking));
        }
    }
}
