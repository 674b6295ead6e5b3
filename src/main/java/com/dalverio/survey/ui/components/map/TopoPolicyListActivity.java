/*
 * Policy list screen that connects pull to refresh, paging, search and item taps to
 * TopographicViewModel. PolicyListListener fills three roles by its kind: 0 refreshes, 1 loads
 * more, and 2 receives the results from resultLiveData. The public getters let those callbacks
 * reach the view model, binding and adapter.
 */
package com.dalverio.survey.ui.components.map;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import welranix.OnRequestChanged;
import welranix.PolicyListListener;
import welranix.ShowLandDialogAction;
import welranix.TopographicViewModel;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;
import com.dalverio.survey.ui.view.dialog.PolicyLandDialog;

import app.binding2.RefreshListBinding;
import app.ui.binding.PlainRefreshHeader;
import app.ui.callback.CallbackDispatcher2;

/**
 * The user's policies for drawing land plots (HomeFunction2.ToolMeasureArea): pulled down it reloads
 * from page 1, pulled up it loads the next page (PolicyListListener); the search opens PolicyLandDialog,
 * whose request reloads the list (OnRequestChanged). A tapped policy opens its land list (CallbackDispatcher2).
 */
public class TopoPolicyListActivity extends AppCompatActivity {
    /** Read by the list callbacks before they use the screen. */
    public static final int REQUEST_CODE = 0;

    /** The policy filter and paging state; created in onCreate. */
    public TopographicViewModel viewModel;

    /** The pull-to-refresh list of policies. */
    public RefreshListBinding binding;

    public TopoPolicyAdapter adapter;

    public final TopographicViewModel getViewModel() {
        return viewModel;
    }

    public final RefreshListBinding getBinding() {
        return binding;
    }

    public final TopoPolicyAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before the layout, so the view model exists before any listener below is attached.
        viewModel = new ViewModelProvider(this).get(TopographicViewModel.class);
        setContentView(R.layout.activity_topo_policy_list);
        binding = RefreshListBinding.bind(findViewById(R.id.topoPolicyList));
        adapter = new TopoPolicyAdapter();
        adapter.setOnItemClickListener(new CallbackDispatcher2(this, adapter));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(new PolicyListListener(this, 0));
        binding.refreshLayout.setOnLoadMoreListener(new PolicyListListener(this, 1));
        viewModel.resultLiveData.observe(this, new PolicyListListener(this, 2));
        // The dialog is made once and reused on every search tap; OnRequestChanged receives the
        // request it produces.
        PolicyLandDialog dialog = new PolicyLandDialog(this, new OnRequestChanged(this));
        ShowLandDialogAction showDialog = new ShowLandDialogAction(this, dialog);
        // Unlike the throttled tool bar buttons, the search button uses a plain click listener.
        findViewById(R.id.topoPolicySearch).setOnClickListener(v -> showDialog.invoke());
        // Once the list is on the window, so the refresh starts at once.
        binding.refreshLayout.post(() -> binding.refreshLayout.autoRefresh());
    }
}
