package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FarmAdapter;
import app.patrol.PatrolBaseViewModel;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.LazyKt;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 19).
 * It holds the members its refresh listener uses: the lazily made view model, the refresh layout
 * and the farm list's adapter.
 */
public class PatrolHomeActivity extends AppCompatActivity {
    public final kotlin.Lazy<PatrolBaseViewModel> viewModel =
            LazyKt.lazy(() -> new ViewModelProvider(this).get(PatrolBaseViewModel.class));
    public Binding binding;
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
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_patrol_home_activity);
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        adapter = new FarmAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }
}
