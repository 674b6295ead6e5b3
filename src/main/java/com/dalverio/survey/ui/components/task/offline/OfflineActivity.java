/*
 * Shows the locally kept offline surveys as a refreshable list and sends them one at a time.
 * onCreate builds a BaseListAdapter whose rows print five labelled fields. It routes the row
 * buttons, the pull-to-refresh and the view model's loading LiveData to OfflineActivityCallbacks,
 * whose int argument picks the role. A submit tap asks for confirmation first; deleteOffline then
 * sets showLoading and observes uploadOffline for that row. The view model is created lazily and
 * kept, so this class and the callbacks read the same instance.
 */
package com.dalverio.survey.ui.components.task.offline;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.entity.Offline;

import app.adapter.BaseListAdapter;
import app.api.BaseActivity;
import app.binding2.RefreshListBinding;
import app.offline.OfflineActivityCallbacks;
import app.offline.OfflineUploadKt;
import app.offline.OfflineViewModel;
import app.ui.binding.PlainRefreshHeader;
import app.ui.callback.CallbackDispatcher3;
import databinding.ActivityOfflineBinding;

/**
 * The surveys of the current user that were finished without a network and wait to be uploaded
 * (the Offline rows of the local database): each row can be submitted, deleted, or its farmer
 * called. The callbacks in app.offline load the list and handle the row buttons.
 */
public class OfflineActivity extends BaseActivity {
    /** Rows of the offline cases of the current user. */
    public BaseListAdapter<Offline> adapter;

    public ActivityOfflineBinding binding;

    private OfflineViewModel viewModel;

    public OfflineActivity() {
        super(R.layout.activity_offline);
    }

    /** Scoped to this activity, so every call returns the same view model. */
    public final OfflineViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(OfflineViewModel.class);
        }
        return viewModel;
    }

    public final ActivityOfflineBinding getBinding() {
        return binding;
    }

    public final BaseListAdapter<Offline> getAdapter() {
        return adapter;
    }

    /** The row's submit button: asks, then uploads the case. */
    public final void openOffline(Offline offline) {
        // Only the confirm action is supplied, and it passes the same row to deleteOffline, so
        // nothing is sent unless the user confirms.
        PopupUtilsKt.showConfirmDialog(this, null, "确认要提交该离线案件吗？", null, null, false, false, false, false, null, null,
                () -> {
                    deleteOffline(offline);
                    return kotlin.Unit.INSTANCE;
                }, 1021);
    }

    /**
     * Uploads the case; also called with the case when the user retries after a failed upload.
     * The upload's states go to the list (CallbackDispatcher3), which reloads once it is submitted.
     */
    public final void deleteOffline(Offline offline) {
        // showLoading goes on before the upload LiveData is observed; CallbackDispatcher3 receives
        // the activity and the row for every upload state.
        getViewModel().showLoading.setValue(Boolean.TRUE);
        OfflineUploadKt.uploadOffline(offline).observe(this, new CallbackDispatcher3(this, offline));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityOfflineBinding(bindingRootView, RefreshListBinding.bind(findViewById(R.id.offlineList)));
        adapter = new BaseListAdapter<Offline>(R.layout.item_offline) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Offline item) {
                // Each label is printed even when its field is null, because orEmpty turns null
                // into an empty string; for example, a row with no insured name shows just 被保险人：.
                holder.setText(R.id.itemOfflineRegistNo, "报案号：" + orEmpty(item.getRegistNo()));
                holder.setText(R.id.itemOfflineInsuredName, "被保险人：" + orEmpty(item.getInsuredName()));
                holder.setText(R.id.itemOfflineRiskName, "险种：" + orEmpty(item.getRiskName()));
                holder.setText(R.id.itemOfflineAddress, "出险地点：" + orEmpty(item.getDamageAddress()));
                holder.setText(R.id.itemOfflineDate, "出险时间：" + orEmpty(item.getDamageStartDate()));
            }
        };
        // These three buttons (call, submit, delete) are the only child views reported, and all of
        // them reach OfflineActivityCallbacks with mode 2.
        adapter.addChildClickViewIds(R.id.insurePersonCall, R.id.itemOfflineBtn, R.id.itemOfflineDeleteBtn);
        adapter.setOnItemChildClickListener(new OfflineActivityCallbacks(this, 2));
        binding.listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.listLayout.recyclerView.setAdapter(adapter);
        binding.listLayout.refreshLayout.setRefreshHeader(new PlainRefreshHeader(this));
        binding.listLayout.refreshLayout.setEnableLoadMore(false);
        // One callbacks class fills three roles chosen by its int: 2 handles row buttons, 1 is the
        // refresh listener and 0 observes loading.
        binding.listLayout.refreshLayout.setOnRefreshListener(new OfflineActivityCallbacks(this, 1));
        getViewModel().loading.observe(this, new OfflineActivityCallbacks(this, 0));
        // Once the list is on the window, so the refresh starts at once.
        binding.listLayout.refreshLayout.post(() -> binding.listLayout.refreshLayout.autoRefresh());
    }

    /**
     * Keeps null fields out of the row labels.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
