/*
 * Builds a paged list whose request and rows live in a CalnoVexDetailViewModel. The task number
 * from the intent is copied into both the model and its request, and the adapter is bound to
 * model.uploadNos. Three CalnoVexListRefreshHandler instances cover pull-to-refresh (mode 0),
 * load-more (mode 1) and the result observer (mode 2). The final autoRefresh starts the first load
 * only after all three are in place, so the first result already has an observer.
 */
package com.dalverio.survey.ui.components.calnovex;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.calnovex.CalnoVexDetailViewModel;
import app.calnovex.CalnoVexListRefreshHandler;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mivoto.MultiTypeAdapter;

/**
 * 耳标列表: the tag numbers of one ear-tag task that is bound to a policy (extra "bussNo"), with
 * their state and collector, paged; a number with a picture shows it.
 */
public class CalnoVexListActivity extends BaseActivity {
    /** Read by the list's refresh handlers; the list mode this screen was opened in. */
    public static int flag;

    /** Rows a page of tag numbers asks for. */
    static final String ROWS_PER_PAGE = "20";

    private CalnoVexDetailViewModel viewModel;
    private Binding binding;
    private BaseListAdapter adapter;

    /** The views the refresh handler updates. */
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
        setContentView(R.layout.activity_calnovex_list);
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        CalnoVexDetailViewModel model = getViewModel();
        // The extra goes through orDefaultEmpty first, and the same value is then set on the
        // request, so the model and the request always carry the same task number.
        model.bussNo = CommonUtils.orDefaultEmpty(getIntent().getStringExtra("bussNo"), null, 1);
        model.request.setBussNo(model.bussNo);
        // The page size goes in as the String "20", because setRowsPerPage takes a String.
        model.request.setRowsPerPage(ROWS_PER_PAGE);

        // The adapter is given the model's own uploadNos list, so the rows come from the view
        // model and survive a rotation.
        adapter = new MultiTypeAdapter(model.uploadNos, 3);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // When uploadNos is empty, R.layout.empty is shown in place of the rows.
        adapter.setUseEmpty(true);
        adapter.setEmptyView(R.layout.empty);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The same handler class serves three roles, chosen by the mode argument: 0 for refresh, 1
        // for load-more, 2 for the result observer.
        binding.refreshLayout.setOnRefreshListener(new CalnoVexListRefreshHandler(this, 0));
        binding.refreshLayout.setOnLoadMoreListener(new CalnoVexListRefreshHandler(this, 1));
        model.result.observe(this, new CalnoVexListRefreshHandler(this, 2));
        // Called last so the refresh, load-more and result listeners are all registered before the
        // first request goes out.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public boolean isLightModel() {
        return false;
    }

    /** The ear-tag numbers of one task, paged; kept across configuration changes. */
    public final CalnoVexDetailViewModel getViewModel() {
        // The provider hands back the instance already stored for this activity, so the loaded
        // pages survive configuration changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CalnoVexDetailViewModel.class);
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }

    public final BaseListAdapter getAdapter() {
        return adapter;
    }
}
