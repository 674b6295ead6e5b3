/*
 * Holds the task detail screen's root and its included task detail block, reachable under two
 * field names.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.TaskDetailBinding;

/**
 * Views of the task detail screen: its root and the included task detail block. The block is
 * reached as include and, by the history link, as taskInfoLayout; both hold the same binding.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final TaskDetailBinding include;

    @NonNull
    public final TaskDetailBinding taskInfoLayout;

    public ActivityTaskDetailBinding(@NonNull View rootView, @NonNull TaskDetailBinding include) {
        this.rootView = rootView;
        this.include = include;
        // taskInfoLayout takes the same argument as include, so both fields are one object and
        // views read through either are the same views.
        this.taskInfoLayout = include;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
