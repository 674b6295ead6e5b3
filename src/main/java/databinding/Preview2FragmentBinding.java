/*
 * Holds the preview loss-item page's root, the text above the list and the list itself, all passed
 * in by the caller.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the loss-item page of the preview: the text shown above and the list of loss items.
 */
public final class Preview2FragmentBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only stores references; no adapter or layout manager is set on the list here.
     */
    public Preview2FragmentBinding(@NonNull View rootView, @NonNull TextView tvContent, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
