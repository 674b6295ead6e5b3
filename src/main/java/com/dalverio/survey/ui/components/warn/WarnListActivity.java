/*
 * Hosts the AI warning list and leaves its behaviour to WarnListListener instances. The one with
 * tag 0 observes the view model's loading state, and tag 1 instances handle item taps, refresh,
 * load-more and each page result. The listeners reach back through the public adapter, binding()
 * and viewModel(), and call loadPage, which asks the view model for a page and observes the result
 * with this activity as owner. onCreate must set binding and adapter before autoRefresh starts the
 * first load.
 */
package com.dalverio.survey.ui.components.warn;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.ui.binding.NoMoreRefreshHeader;
import app.ui.binding.PlainRefreshHeader;
import app.warn.WarnListListener;
import app.warn.WarnListViewModel;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mivoto.MultiTypeAdapter;

/**
 * The surveyor's AI warnings, a page at a time (pull to refresh, load more); a tapped warning opens
 * WarnActivity. WarnListListener does the paging and the taps.
 */
public class WarnListActivity extends BaseActivity {
    public MultiTypeAdapter adapter;
    private WarnListViewModel viewModel;
    private Binding binding;

    /** The views the listener updates. */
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
        setContentView(R.layout.activity_warn_list);
        ((ToolbarLayout) findViewById(R.id.toolbarLayout)).setTitle("AI预警");
        // Built before any listener is registered, since binding() returns null until this line
        // has run.
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        adapter = new MultiTypeAdapter(8);
        adapter.setOnItemClickListener(new WarnListListener(this, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel().getLoading().observe(this, new WarnListListener(this, 0));
        binding.refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        binding.refreshLayout.setRefreshFooter(new NoMoreRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(new WarnListListener(this, 1));
        binding.refreshLayout.setOnLoadMoreListener(new WarnListListener(this, 1));
        // Triggers the refresh listener for the first page.
        binding.refreshLayout.autoRefresh();
    }

    public final WarnListViewModel viewModel() {
        // Fetched on first use; the provider keeps one WarnListViewModel for this activity across
        // configuration changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(WarnListViewModel.class);
        }
        return viewModel;
    }

    public final Binding binding() {
        return binding;
    }

    /** Loads page [page]; the listener shows it (page 1 replaces the list, later pages append). */
    public final void loadPage(int page) {
        viewModel().loadPage(page).observe(this, new WarnListListener(this, 1));
    }
}
