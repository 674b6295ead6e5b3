package com.dalverio.survey.ui.components.warn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.warn.WarnListListener;
import app.warn.WarnListViewModel;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mivoto.MultiTypeAdapter;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 30).
 * It holds the members the list's listener uses: the paging view model, the refresh layout, the
 * warning list (MultiTypeAdapter type 8) and loadPage.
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
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_warn_list_activity);
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        adapter = new MultiTypeAdapter(8);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    public final WarnListViewModel viewModel() {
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
