package com.dalverio.survey.ui.components.agri;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.RefreshState;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.AgriServiceRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.agri.AgriPageLoad;
import app.agri.AgriServiceFragmentViewModel;
import app.api.Networks;
import app.survey.adapter2.AgriServiceAdapter;
import kotlinx.coroutines.Dispatchers;

/**
 * One tab of the agricultural-service pagers: the articles of the type named by the tab title, built
 * with the title and the flag each pager passes (true from app.agri.AgriPagerAdapter on the search
 * screen, false from app.viewmodel.AgriPagerAdapter on the service screen). On the service screen the
 * list loads at once; on the search screen it shows the titles holding the submitted keyword, and
 * nothing while the keyword is empty.
 */
public class AgriServiceFragment extends Fragment {
    public String title;
    public boolean flag;

    private AgriServiceFragmentViewModel viewModel;

    private AgriServiceAdapter adapter;

    private SmartRefreshLayout refreshLayout;

    /**
     * The form the fragment manager re-creates a tab with after a rotation or a restore; onCreate
     * reads the title and flag back from the arguments.
     */
    public AgriServiceFragment() {
    }

    public AgriServiceFragment(String title, boolean flag) {
        this.title = title;
        this.flag = flag;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("flag", flag);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = requireArguments().getString("title");
        flag = requireArguments().getBoolean("flag");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agri_service, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AgriServiceFragmentViewModel.class);
        viewModel.agriRequest = new AgriServiceRequest(title, "10");
        adapter = new AgriServiceAdapter(viewModel.getItems());
        RecyclerView recyclerView = view.findViewById(R.id.agriRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.agriRefreshLayout);
        refreshLayout.setOnRefreshListener(layout -> load(false));
        refreshLayout.setOnLoadMoreListener(layout -> load(true));
        viewModel.getLoadState().observe(getViewLifecycleOwner(), this::showState);
        if (flag) {
            AgriServiceSearchActivity activity = (AgriServiceSearchActivity) requireActivity();
            activity.getViewModel().keywordLiveData.observe(getViewLifecycleOwner(), keyword -> {
                viewModel.agriRequest.setTitle(keyword);
                adapter.keyword = keyword;
                if (keyword.isEmpty()) {
                    viewModel.getItems().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    load(false);
                }
            });
        } else {
            load(false);
        }
    }

    private void load(boolean more) {
        Networks.fire(Dispatchers.getMain(), new AgriPageLoad(viewModel, more, null)).observe(getViewLifecycleOwner(), result -> {
        });
    }

    /** The rows loaded are shown; load-more stays on while the last page was full. */
    private void showState(RefreshState state) {
        adapter.notifyDataSetChanged();
        if (state == RefreshState.LoadMoreComplete) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(state == RefreshState.LoadMoreCompleteNoData);
        }
    }
}
