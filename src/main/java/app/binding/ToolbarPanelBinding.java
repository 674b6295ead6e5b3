/*
 * Holds a toolbar, title text, list and refresh layout for a panel, and reports the toolbar as its
 * root whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarPanelBinding implements ViewBinding {

    /**
     * Stored from the constructor argument. Both constructor branches and both switches give the
     * same result for every value.
     */
    public final int variant;

    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ToolbarLayout toolbar;

    @NonNull
    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return this.getToolbar();
            default:
                return this.getToolbar();
        }
    }

    public ToolbarPanelBinding(@NonNull ToolbarLayout toolbar,
                               @NonNull TextView titleText,
                               @NonNull RecyclerView recyclerList,
                               @NonNull SmartRefreshLayout refreshLayout,
                               int variant) {
        this.variant = variant;
        // Whether variant is 1 or not, the same four views go into the same fields. Arguments are
        // positional, with the toolbar first.
        if (variant != 1) {
            this.toolbar = toolbar;
            this.titleText = titleText;
            this.recyclerList = recyclerList;
            this.refreshLayout = refreshLayout;
            return;
        }
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public ToolbarLayout getToolbar() {
        // Returns toolbar for every variant, so getRoot always yields the ToolbarLayout passed in.
        switch (this.variant) {
            case 0:
                return toolbar;
            default:
                return toolbar;
        }
    }

}
