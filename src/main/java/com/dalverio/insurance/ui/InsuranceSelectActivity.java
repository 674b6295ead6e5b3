/*
 * The three extras are copied into the view model's request first. Then the list, its empty view
 * and the pull-to-refresh layout are wired, and autoRefresh starts the first query.
 * InsuranceSelectListener handles both row taps and load-more, and CallbackDispatcher2 handles
 * pull-to-refresh. The view model reports the end of each load through its LiveData, and the
 * observer closes the matching refresh or load-more animation.
 */
package com.dalverio.insurance.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.insurance.InsuranceSelectListener;
import app.insurance.InsuranceSelectViewModel;
import app.insurance.form.InsuranceListAdapter;
import app.ui.binding.NoMoreRefreshHeader;
import app.ui.binding.PlainRefreshHeader;
import app.ui.callback.CallbackDispatcher2;

import com.dalverio.base.utils.RefreshState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.dalverio.insurance.entity.Insurance;
import com.dalverio.survey.R;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Lists the policies a renewal can start from (the risk, ID number and policy number the create
 * screen sends as extras); a tap loads the chosen policy's details and clause config, stores the
 * row and hands it to the opener's callback.
 */
public class InsuranceSelectActivity extends BaseActivity {
    /** Set by the opener after startActivity: receives the chosen insurance when this screen finishes with a choice. */
    public static Function1 onSelect;

    /** Receives the chosen insurance, read by the shared dispatchers. */
    public static Function1<? super Insurance, Unit> resultCallback;

    /** The screen's views that the shared dispatchers use: its pull-to-refresh layout. */
    public static final class Binding {
        public final SmartRefreshLayout smartRefreshLayout;

        Binding(SmartRefreshLayout smartRefreshLayout) {
            this.smartRefreshLayout = smartRefreshLayout;
        }
    }

    /**
     * Built in onCreate, so getBinding returns null before onCreate has run.
     */
    private Binding binding;

    public InsuranceSelectActivity() {
        super(R.layout.activity_insurance_select);
    }

    public Binding getBinding() {
        return binding;
    }

    /** The list's query, rows and refresh states, scoped to this screen. */
    private InsuranceSelectViewModel viewModel;

    public InsuranceSelectViewModel getViewModel() {
        // Created on the first call and kept in the field; ViewModelProvider returns the same
        // instance across a configuration change, so the query and rows survive a rotation.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(InsuranceSelectViewModel.class);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(findViewById(R.id.smartRefreshLayout));
        InsuranceSelectViewModel model = getViewModel();
        // A missing extra becomes "", so these three request fields are never set to null here.
        model.getRequest().setRiskCode(orEmpty(getIntent().getStringExtra("riskCode")));
        model.getRequest().setIDNo(orEmpty(getIntent().getStringExtra("IDNo")));
        model.getRequest().setPolicyNo(orEmpty(getIntent().getStringExtra("policyNo")));
        InsuranceListAdapter adapter = new InsuranceListAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(model.getInsurances());
        adapter.setEmptyView(R.layout.empty);
        // One listener object serves as the row click handler and, further down, as the refresh
        // layout's load-more listener.
        InsuranceSelectListener listener = new InsuranceSelectListener(adapter, this);
        adapter.setOnItemClickListener(listener);
        SmartRefreshLayout refreshLayout = binding.smartRefreshLayout;
        refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        refreshLayout.setRefreshFooter(new NoMoreRefreshHeader(this));
        refreshLayout.setOnRefreshListener(new CallbackDispatcher2(this, adapter));
        refreshLayout.setOnLoadMoreListener(listener);
        // States other than these three are ignored. RefreshComplete also clears the no-more-data
        // flag, so after a fresh first page, load-more works again even if an earlier load ended
        // with LoadMoreCompleteNoData.
        model.getLiveData().observe(this, state -> {
            if (state == RefreshState.RefreshComplete) {
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            } else if (state == RefreshState.LoadMoreComplete) {
                refreshLayout.finishLoadMore();
            } else if (state == RefreshState.LoadMoreCompleteNoData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // The first load goes through the refresh listener, the same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Returns "" for null and any other string unchanged.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
