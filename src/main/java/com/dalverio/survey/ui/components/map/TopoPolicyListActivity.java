package com.dalverio.survey.ui.components.map;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import welranix.TopographicViewModel;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 15).
 */
public class TopoPolicyListActivity extends AppCompatActivity {
    /** Read by the list callbacks before they use the screen. */
    public static final int REQUEST_CODE = 0;

    /** The policy filter and paging state; created in onCreate. */
    public TopographicViewModel viewModel;

    public final TopographicViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TopographicViewModel.class);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_topo_policy_list_activity);
    }
}
