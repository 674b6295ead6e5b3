/*
 * Shows survey totals in a centered popup: two lists plus count labels, sized to the screen width
 * minus 24dp. onCreate binds the four required views into a ListHeaderBinding. It then calls
 * initializeAdapters, which attaches adapters that show an empty state and starts two background
 * loads: an overview request observed against the host activity, and an offline-count coroutine
 * that is handed this dialog. onOverviewResult takes a request result and either passes it to
 * setData, which replaces both lists and totals the risk counts, or shows an error toast. setData
 * relies on onCreate having already created the adapters and count views.
 */
package com.dalverio.survey.ui.view.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.api.BaseActivity;
import app.api.Networks;
import app.binding.ListHeaderBinding;
import util.DensityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.ixnomex.handlers.ScreenLiveObserver;
import app.repository.async.OverviewRequest;
import app.survey.adapter.MultiTypeAdapter;
import app.survey.typeselect.OverViewOfflineCountTask;

import com.dalverio.base.utils.CoroutineScopeHolder;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.OverviewResponse;
import com.dalverio.survey.logic.model.response.RiskOrRegion;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@SuppressLint("ViewConstructor")
public final class OverViewDialog extends CenterPopupView {

    /**
     * Host activity. It is the layout-manager context for both lists and the lifecycle owner the
     * overview request is observed against.
     */
    public final BaseActivity hostContext;
    /**
     * Both adapters start with empty lists, and setData replaces their contents rather than
     * appending to them.
     */
    public MultiTypeAdapter riskAdapter;
    public MultiTypeAdapter regionAdapter;

    /**
     * Looked up in initializeAdapters; setData writes the risk-count total into overviewCountView.
     */
    public TextView overviewCountView;
    public TextView offlineCountView;

    public OverViewDialog(BaseActivity context) {
        super(context);
        hostContext = context;
    }

    public final BaseActivity getHostContext() {
        return hostContext;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_overview;
    }

    @Override
    public int getMaxWidth() {
        // Screen width minus a fixed 24dp margin. For example, a 1080px screen at density 3 gives
        // 1080 - 72 = 1008px; getPopupWidth returns the same value, so the popup always fills that
        // maximum.
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F);
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F);
    }

    public ListHeaderBinding _binding;

    public ListHeaderBinding getBinding() {
        return _binding;
    }

    public void setBinding(ListHeaderBinding binding) {
        _binding = binding;
    }

    @Override
    public void onCreate() {
        View rootView = this.contentView;
        final int viewId;

        // Each required child is looked up in turn, and the first one missing jumps to the throw
        // below with its ID. The binding is set only when all four views exist.
        TextView offlineCount = ViewBindings.findChildViewById(rootView, R.id.offlineCount);
        if (offlineCount != null) {
            TextView overviewCount = ViewBindings.findChildViewById(rootView, R.id.overviewCount);
            if (overviewCount != null) {
                RecyclerView regionRv = ViewBindings.findChildViewById(rootView, R.id.regionRv);
                if (regionRv != null) {
                    RecyclerView riskRv = ViewBindings.findChildViewById(rootView, R.id.riskRv);
                    if (riskRv != null) {
                        ListHeaderBinding localBinding = new ListHeaderBinding((LinearLayoutCompat) rootView, offlineCount, overviewCount, regionRv, riskRv);
                        this.setBinding(localBinding);

                        initializeAdapters();
                        return;
                    } else {
                        viewId = R.id.riskRv;
                    }
                } else {
                    viewId = R.id.regionRv;
                }
            } else {
                viewId = R.id.overviewCount;
            }
        } else {
            viewId = R.id.offlineCount;
        }

        // getResourceName gives the full resource name, so the exception names the exact view that
        // is missing.
        String missing = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * Must run after setBinding, because it reads getBinding(). It must also finish before any
     * result reaches setData, which uses both adapters and overviewCountView.
     */
    private void initializeAdapters() {
        // 初始化风险列表适配器
        List<RiskOrRegion> riskList = new ArrayList<>();
        riskAdapter = new MultiTypeAdapter(riskList, 6);
        // 绑定风险列表
        getBinding().bottomList.setLayoutManager(new LinearLayoutManager(hostContext));
        getBinding().bottomList.setAdapter(riskAdapter);
        // With the empty view enabled, each list shows R.layout.empty until data arrives, and
        // again whenever a response carries an empty list.
        riskAdapter.setUseEmpty(true);
        riskAdapter.setEmptyView(R.layout.empty);

        // 初始化地区列表适配器
        List<RiskOrRegion> regionList = new ArrayList<>();
        regionAdapter = new MultiTypeAdapter(regionList, 6);
        // 绑定地区列表
        getBinding().topList.setLayoutManager(new LinearLayoutManager(hostContext));
        getBinding().topList.setAdapter(regionAdapter);
        regionAdapter.setUseEmpty(true);
        regionAdapter.setEmptyView(R.layout.empty);

        overviewCountView = findViewById(R.id.overviewCount);
        offlineCountView = findViewById(R.id.offlineCount);

        // Both loads start only after the adapters and count views exist, so no result can arrive
        // before there is something to fill.
        loadOverviewData();  // 加载总览数据
        loadOfflineCount();  // 加载离线数据
    }

    private void loadOverviewData() {
        // The request runs on the IO dispatcher. Its result is observed against the host
        // activity's lifecycle, through a ScreenLiveObserver built around this dialog.
        Networks.fire(Dispatchers.getIO(), new OverviewRequest(null)).observe(hostContext, new ScreenLiveObserver(OverViewDialog.this));
    }

    private void loadOfflineCount() {
        // Launched in the scope returned by CoroutineScopeHolder, on the IO dispatcher, with
        // default start. The task is given this dialog.
        BuildersKt.launch(CoroutineScopeHolder.getScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new OverViewOfflineCountTask(this, null));
    }

    private void setData(OverviewResponse data) {
        // 更新风险列表数据
        List<RiskOrRegion> newRiskList = data.getRisk();
        // setNewInstance swaps in the response's list as the adapter's data.
        riskAdapter.setNewInstance(newRiskList);

        // 更新地区列表数据
        List<RiskOrRegion> newRegionList = data.getRegion();
        regionAdapter.setNewInstance(newRegionList);

        // 计算总数并更新 overviewCount TextView
        int count = 0;

        for (RiskOrRegion item : newRiskList) {
            count += Integer.parseInt(item.getCount());
        }

        overviewCountView.setText(String.valueOf(count));
    }

    // 总览请求结果：成功时刷新列表，否则提示错误信息
    public static void onOverviewResult(OverViewDialog dialog, Result<OverviewResponse> result) {
        ToastHelper.ToastHolder holder;
        String msg = "获取总览信息失败";
        Object value;
        // There are three outcomes. Success with non-null data refreshes the dialog and returns.
        // Success with null data falls through to the default message. Failure shows the
        // throwable's message if it has one, otherwise the default.
        if (!((value = jc.g_2.value(result)) instanceof Result.Failure)) {
            OverviewResponse data = (OverviewResponse) value;
            if (data != null) {
                dialog.setData(data);
                return;
            }
            holder = ToastHelper.Companion;
        } else {
            holder = ToastHelper.Companion;
            Throwable throwable = jc.g_2.a(value);
            if (throwable != null) {
                String message = throwable.getMessage();
                if (message != null) {
                    msg = message;
                }
            }
        }

        holder.showError(msg);
    }
}
