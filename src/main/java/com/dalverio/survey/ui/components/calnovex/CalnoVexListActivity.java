package com.dalverio.survey.ui.components.calnovex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.calnovex.CalnoVexDetailViewModel;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 16).
 * It holds the members its refresh handler uses: the ear-tag detail view model, the refresh layout
 * and list, and the list's adapter, which the screen's job sets.
 */
public class CalnoVexListActivity extends AppCompatActivity {
    /** Read by the list's refresh handlers; the list mode this screen was opened in. */
    public static int flag;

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
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_calno_vex_list_activity);
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
    }

    /** The ear-tag numbers of one task, paged; kept across configuration changes. */
    public final CalnoVexDetailViewModel getViewModel() {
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
