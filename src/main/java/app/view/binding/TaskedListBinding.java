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
    /** The list, under its layout id. */
    public final RecyclerView recyclerView;

    /** The third argument's toolbar, under the name its screens read it by. */
    public final ToolbarLayout toolbarLayout;

    public TaskedListBinding(ToolbarLayout toolbarLayout, RecyclerView recyclerView, ToolbarLayout toolbarLayout2) {
        this.toolbar = toolbarLayout;
        this.list = recyclerView;
        this.bottomBar = toolbarLayout2;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout2;
    }

    @Override
    public View getRoot() {
        // The first toolbar serves as the root view.
        return this.toolbar;
    }
}
