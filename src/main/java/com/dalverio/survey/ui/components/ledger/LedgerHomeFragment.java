package com.dalverio.survey.ui.components.ledger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.RefreshListBinding;
import app.ledger.coroutine.LedgerHomeViewModel;
import app.survey.adapter2.LedgerHomeAdapter;

/**
 * Placeholder: shows the title of its page; the page itself comes with its job's issue (job 12).
 * Holds the view model, the list adapter and the refresh list that app.ledger.coroutine.LedgerHomeCallbacks uses.
 */
public class LedgerHomeFragment extends Fragment {
    public static final class Binding {
        public final RefreshListBinding refreshInclude;

        Binding(RefreshListBinding refreshInclude) {
            this.refreshInclude = refreshInclude;
        }
    }

    public final LedgerHomeAdapter adapter = new LedgerHomeAdapter();

    private Binding binding;

    private LedgerHomeViewModel viewModel;

    public Binding getBinding() {
        return binding;
    }

    public LedgerHomeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LedgerHomeViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.activity_placeholder_core, container, false);
        ((TextView) view.findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_ledger_home_activity);
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(requireContext());
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.addView(recyclerView);
        binding = new Binding(new RefreshListBinding(refreshLayout, recyclerView, refreshLayout));
        view.addView(refreshLayout);
        return view;
    }
}
