/*
 * Shows the surveyor's farms in a pull-to-refresh list whose rows are loaded by
 * PatrolHomeRefreshListener. That listener receives this activity, so it can reach the public
 * binding, adapter and lazily made view model. onCreate wires the list and its header and turns
 * load-more off, so the list only reloads from the top. It then calls autoRefresh, so the first
 * load runs without a pull.
 */
package com.dalverio.patrol.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FarmAdapter;
import app.patrol.PatrolBaseViewModel;
import app.patrol.PatrolHomeRefreshListener;
import app.ui.binding.PlainRefreshHeader;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.LazyKt;

/**
 * The patrol home (巡检任务): the farms given to the surveyor, loaded by pulling the list. A farm's
 * row starts a patrol, opens its patrol history, shows its overhead view or navigates to it.
 */
public class PatrolHomeActivity extends AppCompatActivity {
    /**
     * Made on first access from the activity's ViewModelProvider, so it survives configuration
     * changes and is looked up only when something reads it.
     */
    public final kotlin.Lazy<PatrolBaseViewModel> viewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(PatrolBaseViewModel.class));
    public Binding binding;
    /**
     * Public so the refresh listener can fill it; assigned in onCreate, so it is null before then.
     */
    public FarmAdapter adapter;

    /** The views the refresh listener updates. */
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;

        Binding(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
            this.refreshLayout = refreshLayout;
            this.recyclerView = recyclerView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_home);
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        adapter = new FarmAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new PatrolHomeRefreshListener(this));
        binding.refreshLayout.autoRefresh();
    }
}
