/*
 * Pairs a root with one child in two shapes: kind 0 is a ScrollView holding a RecyclerView, and
 * kind 1 is a FrameLayout holding a nested RadioFormBinding. Both fields are Object, so callers
 * cast according to kind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollFrameBinding implements ViewBinding {
    // Layout variant this binding was built for.
    public final int kind;
    public final Object scrollOrFrame;
    public final Object list;

    public ScrollFrameBinding(
            ScrollView root,
            RecyclerView container) {
        kind = 0;
        this.scrollOrFrame = root;
        this.list = container;
    }

    @Override
    public View getRoot() {
        // Any kind other than 0 is read as a FrameLayout root.
        switch (kind) {
            case 0:
                return (ScrollView) scrollOrFrame;
            default:
                return (FrameLayout) scrollOrFrame;
        }
    }

    public ScrollFrameBinding(FrameLayout root, RadioFormBinding container) {
        kind = 1;
        this.scrollOrFrame = root;
        this.list = container;
    }
}
