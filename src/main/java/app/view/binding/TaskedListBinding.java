package app.view.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class TaskedListBinding implements ViewBinding {
    public final ToolbarLayout toolbar;
    public final ToolbarLayout bottomBar;
    public final RecyclerView list;

    /**
     * The bottom bar is the last argument, after the list.
     */
    public TaskedListBinding(ToolbarLayout toolbarLayout, RecyclerView recyclerView, ToolbarLayout toolbarLayout2) {
        this.toolbar = toolbarLayout;
        this.list = recyclerView;
        this.bottomBar = toolbarLayout2;
    }

    @Override
    public View getRoot() {
        // The first toolbar serves as the root view.
        return this.toolbar;
    }
}
