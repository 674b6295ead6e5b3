/*
 * Holds a ToolbarLayout root, a RecyclerView and a SmartRefreshLayout. The caller supplies kind,
 * and every kind stores the same three views and returns the toolbar as root.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {
    // Layout variant this binding was built for.
    public final int kind;
    public final ToolbarLayout root;
    public final RecyclerView container;
    public final SmartRefreshLayout recyclerView;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return getToolbar();
            default:
                return getToolbar();
        }
    }

    public ToolbarLayout getToolbar() {
        switch (kind) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    public ToolbarListBinding(ToolbarLayout reviewView, RecyclerView reviewContent, SmartRefreshLayout refreshLayout, int kind) {
        this.kind = kind;
        // Both paths assign the three final fields identically, since Java requires each final
        // field to be set on every path; kind changes nothing here beyond being recorded.
        if (kind != 1) {
            this.root = reviewView;
            this.container = reviewContent;
            this.recyclerView = refreshLayout;
            return;
        }
        this.root = reviewView;
        this.container = reviewContent;
        this.recyclerView = refreshLayout;
    }
}
