/*
 * Shows the ticket list in a MultiTypeAdapter, with IssueListRefreshObserver (mode 0) as the
 * pull-down listener and IssueListCreateClick on the create button. The view model sits behind a
 * public Lazy, so it is created when first read; after that it is the provider's single instance
 * for this activity.
 */
package com.dalverio.survey.ui.components.issue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.issue.IssueListCreateClick;
import app.issue.IssueListRefreshObserver;
import app.issue.IssueListViewModel;
import kotlin.LazyKt;
import mivoto.MultiTypeAdapter;

/**
 * The user's work tickets, newest first (a tap opens the ticket and its replies), reloaded by
 * pulling down and after a ticket is created from the button below.
 */
public class Issue2ListActivity extends AppCompatActivity {
    /** The screen's views that its refresh observer uses. */
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;

        Binding(SmartRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
        }
    }

    /**
     * The lookup is deferred until first read because ViewModelProvider needs the activity
     * attached to its application, which it is not yet when fields are initialised.
     */
    public final kotlin.Lazy<IssueListViewModel> viewModelLazy =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(IssueListViewModel.class));

    /** The ticket list. */
    public BaseQuickAdapter adapter;

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue2_list);
        // binding stays null until here, so getBinding() returns null before onCreate reaches this
        // line.
        binding = new Binding(findViewById(R.id.issue2RefreshLayout));
        adapter = new MultiTypeAdapter(4);
        RecyclerView recyclerView = findViewById(R.id.issue2ListRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // One refresh fetches all the tickets, so load-more is turned off.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new IssueListRefreshObserver(this, 0));
        ViewUtilsKt.setThrottledClickDefault((Button) findViewById(R.id.issue2ListCreate), 0L, new IssueListCreateClick(this), 1);
        // The first load, started after the refresh listener is set.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The create screen answers 123 when it made a ticket.
        if (requestCode == 123 && resultCode == 123) {
            // Any other result, such as backing out of the create screen, leaves the list as it
            // is.
            binding.refreshLayout.autoRefresh();
        }
    }
}
