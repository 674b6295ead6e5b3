/*
 * Shows one farm's patrols for a chosen year, with a chart; listener and handler classes read and
 * drive the screen through the public getters. The farm arrives as a serializable extra and is
 * copied into the view model on the first getViewModel call. The year lives in the view model's
 * yearData: onCreate observes it with a PatrolListHandler and then sets the current year, so the
 * first load and every later year change take the same path. PatrolListHandler is built with mode
 * 1 as both the row click and the refresh listener, and with mode 2 as the year observer.
 */
package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PatrolAdapter;
import app.api.BaseActivity;
import app.patrol.OpenFullChartLambda;
import app.patrol.PatrolListHandler;
import app.patrol.PatrolListViewModel;
import app.patrol.YearClickHandler;
import app.ui.binding.PlainRefreshHeader;

import com.dalverio.base.utils.ViewExtensionsKt;
import com.dalverio.patrol.entity.Farm;
import com.dalverio.survey.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Calendar;

/**
 * A farm's patrol history (farm from the "farm" extra): the patrols of the chosen year, newest
 * first, with a chart of the pigs counted; a patrol opens its detail, read only.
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
        binding = new Binding(findViewById(R.id.titleView), findViewById(R.id.aaChartLayout),
                findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        ((TextView) findViewById(R.id.farmNameView)).setText(getViewModel().farm.getFarmName());
        chartView = findViewById(R.id.chartView);
        adapter = new PatrolAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PatrolListHandler(this, 1));
        binding.refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        // Pull to refresh only; no paging at the bottom.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new PatrolListHandler(this, 1));
        // The year selector and the full-chart icon both go through the throttled click helper
        // with the same 500L interval; their handlers receive this activity to reach its view
        // model and chart.
        ViewExtensionsKt.setThrottledClickDefault((LinearLayout) findViewById(R.id.yearLayout), 500L, new YearClickHandler(this));
        ViewExtensionsKt.setThrottledClickDefault((ImageView) findViewById(R.id.chartFull), 500L, new OpenFullChartLambda(this));
        // The chosen year becomes the title, and a new title reloads the list.
        getViewModel().yearData.observe(this, new PatrolListHandler(this, 2));
        // Seeds yearData with the device calendar's current year as text; the observer receives it
        // once the activity is started, which triggers the first load.
        getViewModel().yearData.setValue(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    /** The farm's patrol history; the farm comes from the "farm" extra on first use. */
    public final PatrolListViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(PatrolListViewModel.class);
            Farm farm = (Farm) getIntent().getSerializableExtra("farm");
            // A missing extra leaves an empty Farm rather than null, so the getFarmName call in
            // onCreate still has an object to read.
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
