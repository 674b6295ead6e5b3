/*
 * Holds the first preview page's root, its included record block, the two fold arrows and the
 * photo grid. The record block is kept under content and includeLayout, both set from one
 * argument.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.PreviewBinding;

/**
 * Views of the first preview page: the folding survey record block (reached as content and, by
 * its fold arrow, as includeLayout; both hold the same binding) and the folding photo grid.
 */
public final class Preview1FragmentBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final PreviewBinding content;

    @NonNull
    public final PreviewBinding includeLayout;

    @NonNull
    public final ImageView ivArrow1;

    @NonNull
    public final ImageView ivArrow2;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * ivArrow1 and ivArrow2 share a type, so passing them in swapped compiles and would fold the
     * wrong block.
     */
    public Preview1FragmentBinding(@NonNull View rootView, @NonNull PreviewBinding content, @NonNull ImageView ivArrow1,
                                   @NonNull ImageView ivArrow2, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.content = content;
        // Same object as content; reading either field gives the same included views.
        this.includeLayout = content;
        this.ivArrow1 = ivArrow1;
        this.ivArrow2 = ivArrow2;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
