/*
 * View binding for the tasked detail screen that keeps the toolbar, two key-value views, the list,
 * the refresh layout and the web view as fields, with the first toolbar serving as the root view.
 */
package app.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.AVICWebView;
import com.dalverio.base.view.KeyValueView;
import com.dalverio.base.view.ToolbarLayout;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class TaskedDetailBinding implements ViewBinding {
    public final ToolbarLayout toolbar;
    public final KeyValueView basicInfoView;
    public final KeyValueView lossInfoView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final AVICWebView webView;

    public TaskedDetailBinding(ToolbarLayout toolbarLayout, KeyValueView keyValueView, KeyValueView keyValueView2, AAChartView aAChartView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, ToolbarLayout toolbarLayout2, AVICWebView aVICWebView) {
        this.toolbar = toolbarLayout;
        this.basicInfoView = keyValueView;
        this.lossInfoView = keyValueView2;
        this.recyclerView = recyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.webView = aVICWebView;
    }

    @Override
    public View getRoot() {
        // Root is the first constructor argument, so callers must pass the top-level layout first.
        return this.toolbar;
    }
}
