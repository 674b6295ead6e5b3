package com.dalverio.survey.ui.components.monitor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.monitor.MonitorListViewModel;
import app.monitor2.MonitorAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 31).
 * It holds the members the list's observer uses: the view model, the farm/camera nodes, their
 * adapter and the refresh layout.
 */
public class MonitorListActivity extends BaseActivity {
    public final List<BaseNode> nodes = new ArrayList<>();
    private MonitorListViewModel viewModel;
    private Binding binding;
    private MonitorAdapter adapter;

    /** The views the observer updates. */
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
        setContentView(R.layout.activity_monitor_list);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_monitor_list_activity);
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(getAdapter());
    }

    public final MonitorListViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(MonitorListViewModel.class);
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }

    /** The farms and their cameras. */
    public final MonitorAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MonitorAdapter();
        }
        return adapter;
    }
}
