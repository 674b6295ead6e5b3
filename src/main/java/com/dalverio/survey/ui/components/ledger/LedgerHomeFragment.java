/*
 * Shows one page-by-page list of ledgers, filtered by the insurance type and merge state held in
 * its view model's request. onViewCreated copies the arguments set by newInstance into the
 * fragment's own LedgerHomeViewModel request. LedgerHomeCallbacks instances observe the view model
 * and act as the refresh and load-more listeners, reaching the adapter, binding and view model
 * through this fragment. The first resume starts an animated refresh, and later resumes and
 * unhides reload the first page quietly.
 */
package com.dalverio.survey.ui.components.ledger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.RefreshListBinding;
import app.ledger.coroutine.LedgerHomeCallbacks;
import app.ledger.coroutine.LedgerHomeViewModel;
import app.survey.adapter2.LedgerHomeAdapter;

/**
 * One list of ledgers: those of the insurance type ("insureType") in one merge state
 * ("mergeStatus"), paged from the server by pulling down and up (app.ledger.coroutine.LedgerHomeCallbacks).
 * A row opens the ledger's records. The list loads when first shown and again on every return to
 * it, so ledgers added or merged meanwhile show up.
 */
public class LedgerHomeFragment extends Fragment {
    /**
     * Wraps the refresh layout and the list so that LedgerHomeCallbacks can reach them through
     * getBinding. It is null until onCreateView runs.
     */
    public static final class Binding {
        public final RefreshListBinding refreshInclude;

        Binding(RefreshListBinding refreshInclude) {
            this.refreshInclude = refreshInclude;
        }
    }

    public final LedgerHomeAdapter adapter = new LedgerHomeAdapter();

    private Binding binding;

    private LedgerHomeViewModel viewModel;

    /**
     * False until the first onResume. It chooses between the animated first load and quiet
     * reloads, and it keeps onHiddenChanged from loading before that first load.
     */
    private boolean loaded;

    /**
     * Fragment arguments survive recreation, so a restored fragment still knows its type and merge
     * state.
     */
    public static LedgerHomeFragment newInstance(String insureType, String mergeStatus) {
        LedgerHomeFragment fragment = new LedgerHomeFragment();
        Bundle args = new Bundle();
        args.putString("insureType", insureType);
        args.putString("mergeStatus", mergeStatus);
        fragment.setArguments(args);
        return fragment;
    }

    public Binding getBinding() {
        return binding;
    }

    /**
     * Scoped to this fragment, so the open and merged lists each get their own view model and
     * request.
     */
    public LedgerHomeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LedgerHomeViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ledger_home, container, false);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshInclude);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // Without a header and footer the layout ends autoRefresh before it calls the listeners.
        refreshLayout.setRefreshHeader(new app.ui.binding.PlainRefreshHeader(requireContext()));
        refreshLayout.setRefreshFooter(new app.ui.binding.NoMoreRefreshHeader(requireContext()));
        binding = new Binding(new RefreshListBinding(refreshLayout, recyclerView, refreshLayout));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Missing keys fall back to "1" and "0", which gives the breeding type's open ledgers.
        if (args != null) {
            getViewModel().request.setInsureType(args.getString("insureType", "1"));
            getViewModel().request.setMergeStatus(args.getString("mergeStatus", "0"));
        }
        // Observed with the view lifecycle, so the observers stop when the view is destroyed while
        // the fragment lives on. The number picks the callback's role, and a callback built with 1
        // also serves as the refresh and load-more listener.
        getViewModel().itemsLiveData.observe(getViewLifecycleOwner(), new LedgerHomeCallbacks(this, 0));
        getViewModel().loading.observe(getViewLifecycleOwner(), new LedgerHomeCallbacks(this, 1));
        SmartRefreshLayout refreshLayout = binding.refreshInclude.refreshLayout;
        refreshLayout.setOnRefreshListener(new LedgerHomeCallbacks(this, 1));
        refreshLayout.setOnLoadMoreListener(new LedgerHomeCallbacks(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs for the hidden fragment when the activity resumes, so returning to
        // the screen reloads both lists.
        if (!loaded) {
            loaded = true;
            binding.refreshInclude.refreshLayout.autoRefresh();
        } else {
            reload();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before the first load nothing runs here, because the first onResume does that load.
        if (!hidden && loaded) {
            reload();
        }
    }

    /** Loads the first page again without the pull-down animation. */
    private void reload() {
        // Clears a "no more data" state left from reaching the last page, so that loading more
        // works again on the fresh list.
        binding.refreshInclude.refreshLayout.setNoMoreData(false);
        new LedgerHomeCallbacks(this, 1).onRefresh(binding.refreshInclude.refreshLayout);
    }
}
