package com.dalverio.survey.ui.components.issue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.issue.IssueListRefreshObserver;
import app.issue.IssueListViewModel;
import kotlin.LazyKt;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 32).
 * Holds what the list's refresh observer uses: the view model, the refresh layout and the list adapter.
 */
public class Issue2ListActivity extends AppCompatActivity {
    /** The screen's views that its refresh observer uses. */
    public static final class Binding {
        public final SmartRefreshLayout refreshLayout;

        Binding(SmartRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
        }
    }

    public final kotlin.Lazy<IssueListViewModel> viewModelLazy =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(IssueListViewModel.class));

    /** The issue list; unset until the screen builds its list. */
    public BaseQuickAdapter adapter;

    private Binding binding;

    public Binding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(new SmartRefreshLayout(this));
        getLayoutInflater().inflate(R.layout.activity_placeholder_core, binding.refreshLayout, true);
        setContentView(binding.refreshLayout);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_issue2_list_activity);
        binding.refreshLayout.setOnRefreshListener(new IssueListRefreshObserver(this, 0));
    }
}
