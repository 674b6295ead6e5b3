package com.dalverio.survey.ui.components.calnovex;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.binding.ScrollViewHolder;
import app.calnovex.CalnoVexPersonViewModel;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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
        binding = new ScrollViewHolder(root, (Button) root.findViewById(R.id.btnAddPerson), (AppCompatImageView) root.findViewById(R.id.ivScan),
                (AppCompatButton) root.findViewById(R.id.btnSearch), (EditText) root.findViewById(R.id.etSearch),
                (RecyclerView) root.findViewById(R.id.recyclerView), (SmartRefreshLayout) root.findViewById(R.id.refreshLayout));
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
