/*
 * Shows a paged, refreshable ranking list. onFirstResume attaches the adapter to the binding's
 * RecyclerView and fills the view model's rankingRequest with the "week" period, the ranking type
 * from the arguments or "count", and page 1. RankingObserver instances with codes 0 to 4 then
 * serve as the item-child click handler, the observers of rankingResult and refreshState, and the
 * refresh and load-more listeners. autoRefresh starts the first load. While the fragment is
 * registered on BusUtils, the "refresh_Ranking_Time_Type" event triggers another refresh, and the
 * registration ends in onDestroyView.
 */
package com.dalverio.survey.ui.components.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalverio.base.BaseFragment;
import com.dalverio.survey.R;
import com.blankj.utilcode.util.BusUtils;

import app.viewmodel.RankingObserver;
import app.viewmodel.RankingViewModel;
import com.dalverio.base.utils.RefreshState;

import app.survey.adapter2.RankingAdapter;

import app.binding.RefreshListBinding;

/**
 * 排名Fragment
 */
public final class RankingFragment extends BaseFragment {
    /**
     * Scoped to this fragment rather than its activity, so each RankingFragment instance holds its
     * own RankingViewModel and request state.
     */
    public final kotlin.Lazy viewModel;

    public final kotlin.Lazy adapter;

    public final kotlin.Lazy binding;

    public RankingFragment() {
        // 构造函数，调用父类构造函数，传入布局 ID：包含列表刷新功能的加载更多 RecyclerView 布局 R.layout.include_refresh_loadmore_recyclerview
        super(R.layout.include_refresh_loadmore_recyclerview);
        this.viewModel = kotlin.LazyKt.lazy(new sc.a_2() {
            @Override
            public Object b() {
                ViewModelProvider viewModelProvider = new ViewModelProvider(RankingFragment.this);
                return viewModelProvider.get(RankingViewModel.class);
            }
        });

        // The shared factory instance creates the adapter on the first getAdapter() call.
        this.adapter = kotlin.LazyKt.lazy(RankingAdapterFactory.instance);

        this.binding = kotlin.LazyKt.lazy(new sc.a_2() {
            @Override
            public Object b() {
                // Binds the refresh and load-more layout from requireView(), so getBinding() is
                // only valid once the view exists.
                return RefreshListBinding.bind(RankingFragment.this.requireView());
            }
        });
    }

    public final RankingAdapter getAdapter() {
        return (RankingAdapter) this.adapter.getValue();
    }

    public final RefreshListBinding getBinding() {
        return (RefreshListBinding) this.binding.getValue();
    }

    // 获取 RankingViewModel 实例（惰性初始化）
    public final RankingViewModel getViewModel() {
        return (RankingViewModel) this.viewModel.getValue();
    }

    // 首次展示加载业务逻辑
    @Override
    public void onFirstResume() {
        // 设置适配器的条目子视图点击监听器
        this.getAdapter().setOnItemChildClickListener(new RankingObserver(this, 0));

        // 设置 RecyclerView 的布局管理器和适配器
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        getBinding().recyclerView.setAdapter(this.getAdapter());
        this.getAdapter().setEmptyView(R.layout.empty);

        // 设置排名请求参数
        //排名周期：周
        getViewModel().rankingRequest.setRankingTimeType("week");
        // 排名类型，默认按次数
        Bundle arguments = this.getArguments();
        String rankingType;
        // A null Bundle and a missing "rankingType" string both fall back to "count". Any other
        // stored string is used as given.
        if (arguments == null || (rankingType = arguments.getString("rankingType")) == null) {
            rankingType = "count";
        }
        getViewModel().rankingRequest.setRankingType(rankingType);
        // 设置当前页码为1
        getViewModel().rankingRequest.setCurrentPage(1);
        // 监听排名结果变化
        getViewModel().rankingResult.observe(this, new RankingObserver(this, 1));

        // 监听刷新状态变化
        getViewModel().refreshState.observe(this, new RankingObserver(this, 2));

        // 设置刷新和加载更多的监听器
        getBinding().container.setOnRefreshListener(new RankingObserver(this, 3));
        getBinding().container.setOnLoadMoreListener(new RankingObserver(this, 4));
        // 刷新列表
        getBinding().container.autoRefresh();


        // 注册当前对象到 BusUtils
        BusUtils.register(this);
    }

    /**
     * A null parent fails the instanceof test just as a parent of another type does, and both
     * cases fall back to "week".
     */
    public final void updateRankingTimeType() {
        Fragment parentFragment = this.getParentFragment();
        RankingHomeFragment homeFragment;
        if (parentFragment instanceof RankingHomeFragment) {
            homeFragment = (RankingHomeFragment) parentFragment;
        } else {
            homeFragment = null;
        }

        if (homeFragment != null) {
            // 父容器是 RankingHomeFragment，使用其 rankingTimeType
            getViewModel().rankingRequest.setRankingTimeType(homeFragment.getSelectedTime().getValue());
        } else {
            // 父容器不是 RankingHomeFragment，设置默认 rankingTimeType 为 week
            getViewModel().rankingRequest.setRankingTimeType("week");
        }
    }

    // 当排名时间类型发生变化时，刷新列表
    @BusUtils.Bus(
        tag = "refresh_Ranking_Time_Type"
    )
    public final void refreshRankingTimeType() {
        // Only starts the container's refresh. The request's time type is not changed here.
        getBinding().container.autoRefresh();
    }

    // 注销事件总线
    @Override
    public void onDestroyView() {
        // Pairs with the register call in onFirstResume, so this fragment stops receiving
        // refresh_Ranking_Time_Type events once its view is destroyed.
        super.onDestroyView();

        // 注销当前对象注册的总线监听器
        BusUtils.unregister(this);
    }
  

    /**
     * The branches RankingObserver takes for a refresh state: 1 ends a refresh, 2 marks that no more data follows,
     * 0 (any other state) ends a load-more.
     */
    public static final class WhenMappings {
        /**
         * Sized to the number of RefreshState constants, so every ordinal indexes within range.
         * Entries not set below stay 0.
         */
        public static final int[] $EnumSwitchMapping$0 = new int[RefreshState.values().length];

        static {
            $EnumSwitchMapping$0[RefreshState.RefreshComplete.ordinal()] = 1;
            $EnumSwitchMapping$0[RefreshState.LoadMoreCompleteNoData.ordinal()] = 2;
        }
    }
}
