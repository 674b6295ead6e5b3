/*
 * Holds a toolbar, a RecyclerView, a SmartRefreshLayout and a second ToolbarLayout in typed
 * fields, and reports the toolbar as its root view. The caller supplies kind, but both constructor
 * branches store the same views and both accessors return toolbar, so kind changes no result.
 */
package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SmartRefreshViewsHolder implements e2.a_2 {
    public final int kind;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ToolbarLayout titleBar;
    public final ToolbarLayout toolbar;

    public SmartRefreshViewsHolder(ToolbarLayout toolbar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ToolbarLayout titleBar, int i) {
        this.kind = i;
        // Any int is accepted. Values other than 1 take the default branch, which assigns the same
        // fields.
        switch (i) {
            case 1:
                this.toolbar = toolbar;
                this.recyclerView = recyclerView;
                this.refreshLayout = refreshLayout;
                this.titleBar = titleBar;
                return;
            default:
                this.toolbar = toolbar;
                this.recyclerView = recyclerView;
                this.refreshLayout = refreshLayout;
                this.titleBar = titleBar;
                return;
        }
    }

    public ToolbarLayout getToolbar() {
        switch (this.kind) {
            case 0:
                return this.toolbar;
            default:
                return this.toolbar;
        }
    }

    @Override
    public View b() {
        switch (this.kind) {
            case 0:
                return getToolbar();
            default:
                return getToolbar();
        }
    }
}
