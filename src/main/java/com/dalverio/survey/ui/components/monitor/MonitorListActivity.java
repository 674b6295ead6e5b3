/*
 * Lists farms with their cameras and plays a camera's stream when its row is tapped. onCreate
 * wires pull-down to a MonitorListObserver built with 4 and the view model's loading flag to
 * another built with 1, then calls autoRefresh so the list loads on opening. A tap arrives over
 * BusUtils in onCameraClick, which looks up the camera's farm in nodes, raises the loading flag
 * and sets monitorInfoRequest. The switchMap behind monitorInfo then runs
 * RequestAction.MONITOR_INFO for that request and hands the answer to play. Taps are handled only
 * between BusUtils.register in onCreate and unregister in onDestroy.
 */
package com.dalverio.survey.ui.components.monitor;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseActivity;
import app.db.RequestAction;
import app.monitor.MonitorListObserver;
import app.monitor.MonitorListViewModel;
import app.monitor2.MonitorAdapter;
import app.ui.binding.PlainRefreshHeader;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.dalverio.base.activity.PlayVideoActivity;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.monitor.FirstNode;
import com.dalverio.survey.adapter.monitor.SecondNode;
import com.dalverio.survey.logic.model.request.MonitorInfoRequest;
import com.dalverio.survey.logic.model.response.MonitorInfoResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;

/**
 * 视频监控: the surveyor's farms, each with its cameras (MonitorListObserver loads them on every
 * refresh). Tapping an online camera's row posts "click_second_itrm" (SecondNodeClickAction); the
 * screen then asks for the camera's stream and plays it.
 */
public class MonitorListActivity extends BaseActivity {
    /**
     * Farm rows (FirstNode) with their cameras as child nodes; farmOf searches only this list, so
     * a tapped camera whose farm is not in it is ignored.
     */
    public final List<BaseNode> nodes = new ArrayList<>();
    private MonitorListViewModel viewModel;
    private Binding binding;
    private MonitorAdapter adapter;
    /** The camera asked for; its stream comes through RequestAction.MONITOR_INFO. */
    private final MutableLiveData<MonitorInfoRequest> monitorInfoRequest = new MutableLiveData<>();
    /**
     * switchMap calls MONITOR_INFO for each new request value, and a newer request replaces the
     * source of an older one; nothing runs until monitorInfo has an active observer.
     */
    private final LiveData<Result<MonitorInfoResponse>> monitorInfo = Transformations.switchMap(monitorInfoRequest, RequestAction.MONITOR_INFO);

    /** The views the observer updates. */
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
        setContentView(R.layout.activity_monitor_list);
        // Built first: getBinding() returns null until this line has run.
        binding = new Binding(findViewById(R.id.refreshLayout), findViewById(R.id.recyclerView));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(getAdapter());
        binding.refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        // Only pull-down is enabled; the list has no paging gesture.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new MonitorListObserver(this, 4));
        getViewModel().getLoading().observe(this, new MonitorListObserver(this, 1));
        // Success and failure both go to play, which also clears the loading flag that
        // onCameraClick raised.
        monitorInfo.observe(this, this::play);
        BusUtils.register(this);
        // Starts the first refresh without a pull, so the refresh listener loads the list as soon
        // as the screen opens.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no bus event reaches the activity while it is being
        // destroyed.
        BusUtils.unregister(this);
        super.onDestroy();
    }

    /** An online camera's row was tapped: ask for its stream. */
    @BusUtils.Bus(tag = "click_second_itrm", threadMode = BusUtils.ThreadMode.MAIN)
    public void onCameraClick(BaseNode item) {
        // An item that is not a camera row, or a camera with no farm in nodes, is dropped without
        // a request or a loading indicator.
        FirstNode farm = farmOf(item);
        if (farm == null || !(item instanceof SecondNode)) {
            return;
        }
        MonitorInfoRequest request = new MonitorInfoRequest();
        // Example: a farm id of 12 is sent as "12", and the camera's camera_id is sent as the
        // monitor number.
        request.setFarmId(String.valueOf(farm.getFarm().getId()));
        request.setMonitorSn(((SecondNode) item).getMonitorListResponse().getCamera_id());
        // Raised before the request goes out, so progress shows while the stream is fetched; play
        // lowers it again.
        getViewModel().getLoading().setValue(true);
        monitorInfoRequest.setValue(request);
    }

    private FirstNode farmOf(BaseNode camera) {
        for (BaseNode node : nodes) {
            // contains compares by equals against each farm's child list; farms without children
            // are skipped, and the first farm that holds the camera wins.
            if (node instanceof FirstNode && node.getChildNode() != null && node.getChildNode().contains(camera)) {
                return (FirstNode) node;
            }
        }
        return null;
    }

    private void play(Result<MonitorInfoResponse> result) {
        // Cleared before anything else, so a failed call does not leave the loading indicator up.
        getViewModel().getLoading().setValue(false);
        Object value = jc.g_2.value(result);
        Throwable error = jc.g_2.a(value);
        if (error != null) {
            ToastHelper.Companion.showError(error.getMessage());
            return;
        }
        MonitorInfoResponse info = (MonitorInfoResponse) value;
        Intent intent = new Intent(this, PlayVideoActivity.class);
        // The player gets the stream URL under "data", or null when the response has no body.
        intent.putExtra("data", info == null ? null : info.getVideo_url());
        startActivity(intent);
    }

    public final MonitorListViewModel getViewModel() {
        if (viewModel == null) {
            // Created on first call and cached; ViewModelProvider returns the same instance for
            // this activity across configuration changes.
            viewModel = new ViewModelProvider(this).get(MonitorListViewModel.class);
        }
        return viewModel;
    }

    public final Binding getBinding() {
        return binding;
    }

    /** The farms and their cameras. */
    public final MonitorAdapter getAdapter() {
        if (adapter == null) {
            // Created on first call, so onCreate and the observers share one adapter.
            adapter = new MonitorAdapter();
        }
        return adapter;
    }
}
