/*
 * Pairs a generic root View with a nested TaskDetailBinding, so the page's detail views are
 * reached through binding rather than as fields here. Both are final and set once, and getRoot
 * returns the stored root.
 */
package databinding;

import android.view.View;
import app.binding.TaskDetailBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the first page of a finished task's detail: the task detail block.
 */
public final class TaskedDetail1FragmentBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TaskDetailBinding binding;

    public TaskedDetail1FragmentBinding(@NonNull View rootView, @NonNull TaskDetailBinding binding) {
        this.rootView = rootView;
        this.binding = binding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
