package com.dalverio.survey.ui.components.calnovex;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.BaseListAdapter;
import app.binding.ScrollViewHolder;
import app.calnovex.CalnoVexPersonViewModel;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 16).
 * It holds the members its handlers use: the person search view model, the views (search input,
 * search button, refresh layout and list) and the list's adapter, which the screen's job sets.
 */
public class CalnoVexPersonActivity extends AppCompatActivity {
    public ScrollViewHolder binding;
    public BaseListAdapter adapter;
    private CalnoVexPersonViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarLayout root = (ToolbarLayout) getLayoutInflater().inflate(R.layout.activity_calnovex_person, null, false);
        binding = new ScrollViewHolder(root, root.findViewById(R.id.btnAddPerson), root.findViewById(R.id.ivScan),
                root.findViewById(R.id.btnSearch), root.findViewById(R.id.etSearch), root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.refreshLayout));
        setContentView(root);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_calno_vex_person_activity);
    }

    /** The person search (request, pages and rows); kept across configuration changes. */
    public final CalnoVexPersonViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(CalnoVexPersonViewModel.class);
        }
        return viewModel;
    }
}
