/*
 * Holds a ToolbarLayout root and a nested RefreshListBinding for its list area. The caller passes
 * in kind, and every kind returns the toolbar from getRoot and getToolbar.
 */
package app.binding;

import android.view.View;

import com.dalverio.base.view.ToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarRefreshBinding implements ViewBinding {
    // Layout variant this binding was built for.
    public final int kind;
    public final ToolbarLayout root;
    public final RefreshListBinding dateHeaderFrameLayout;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return getToolbar();
            case 1:
                return getToolbar();
            default:
                return getToolbar();
        }
    }

    public ToolbarLayout getToolbar() {
        switch (kind) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    public ToolbarRefreshBinding(ToolbarLayout toolbar, RefreshListBinding listBinding, int kind) {
        this.kind = kind;
        // Kind 1, kind 2 and any other kind all store the same two values; each branch sets both
        // final fields before returning, as Java requires for final fields.
        if (kind != 1) {
            if (kind != 2) {
                this.root = toolbar;
                this.dateHeaderFrameLayout = listBinding;
                return;
            }
            this.root = toolbar;
            this.dateHeaderFrameLayout = listBinding;
            return;
        }
        this.root = toolbar;
        this.dateHeaderFrameLayout = listBinding;
    }
}
