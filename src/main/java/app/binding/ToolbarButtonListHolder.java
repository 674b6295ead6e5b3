/*
 * Holds a toolbar, a button and a list, storing the caller-supplied viewGroupNo as viewType. Both
 * constructor paths assign the same three fields, and b() and getToolbar() return the toolbar
 * whatever the viewType.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;

public final class ToolbarButtonListHolder implements e2.a_2 {

    public final ToolbarLayout toolbar;
    public final Button button;
    public final RecyclerView recyclerView;
    // Which layout this instance binds
    public final int viewType;

    public ToolbarButtonListHolder(ToolbarLayout toolbarLayout, Button button, RecyclerView recyclerView, int viewGroupNo) {
        this.viewType = viewGroupNo;

        // Each path must assign all three final fields before it ends, so the early return repeats
        // the same assignments as the code below it.
        if (viewGroupNo != 1) {
            this.toolbar = toolbarLayout;
            this.button = button;
            this.recyclerView = recyclerView;
            return;
        }
        this.toolbar = toolbarLayout;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public View b() {
        switch (this.viewType) {
            case 0:
                return this.getToolbar();
            default:
                return this.getToolbar();
        }
    }

    public ToolbarLayout getToolbar() {
        switch (this.viewType) {
            case 0:
                return this.toolbar;
            default:
                return this.toolbar;
        }
    }

}
