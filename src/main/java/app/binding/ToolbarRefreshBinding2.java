/*
 * Holds a toolbar, a button, a list and a pull-to-refresh layout from one screen. The toolbar
 * doubles as the root that getRoot returns, so there is no separate root field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.dalverio.base.view.ToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ToolbarRefreshBinding2 implements ViewBinding {

    @NonNull
    public final ToolbarLayout toolbar;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ToolbarRefreshBinding2(@NonNull ToolbarLayout toolbar, @NonNull Button button,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.toolbar = toolbar;
        this.button = button;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the toolbar field itself; the binding treats that view as the top of the bound
     * hierarchy.
     */
    @Override
    @NonNull
    public View getRoot() {
        return toolbar;
    }
}
