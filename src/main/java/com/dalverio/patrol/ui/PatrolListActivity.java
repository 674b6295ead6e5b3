package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PatrolAdapter;
import app.api.BaseActivity;
import app.patrol.PatrolListViewModel;

import com.dalverio.patrol.entity.Farm;
import com.dalverio.survey.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue.
 * It holds the members its handlers use: the farm's patrol history view model (farm from the
 * "farm" extra), the year title, the chart and the record list.
 */
public class PatrolListActivity extends BaseActivity {
    /** Read by the list's handlers; the mode this screen was opened in. */
    public static int flag;

    private PatrolListViewModel viewModel;
    private Binding binding;
    private AAChartView chartView;
    private PatrolAdapter adapter;

    /** The views the handlers update. */
    public static final class Binding {
        public final TextView titleView;
        public final FrameLayout aaChartLayout;
        public final SmartRefreshLayout refreshLayout;
        public final RecyclerView recyclerView;

        Binding(TextView titleView, FrameLayout aaChartLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
            this.titleView = titleView;
            this.aaChartLayout = aaChartLayout;
            this.refreshLayout = refreshLayout;
            this.recyclerView = recyclerView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_list);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_patrol_list_activity);
        binding = new Binding(findViewById(R.id.titleView), findViewById(R.id.aaChartLayout),
                findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        chartView = findViewById(R.id.chartView);
        adapter = new PatrolAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /** The farm's patrol history; the farm comes from the "farm" extra on first use. */
    public final PatrolListViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PatrolListViewModel.class);
            Farm farm = (Farm) getIntent().getSerializableExtra("farm");
            viewModel.farm = farm != null ? farm : new Farm();
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }

    public final AAChartView getChartView() {
        return chartView;
    }

    public final PatrolAdapter getAdapter() {
        return adapter;
    }
}
