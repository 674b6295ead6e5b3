/*
 * Sets one row's visibility after a Kotlin null check that names the row by key, then returns the
 * activity's binding so the next row can be looked up on it in a chain.
 */
package app.camera.preview;

import android.widget.LinearLayout;

import databinding.ActivityTaskDetailBinding;

import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutBinder {
    public static ActivityTaskDetailBinding bindRow(LinearLayout ll, String key, int visible, TaskDetailActivity activity) {
        Intrinsics.checkNotNullExpressionValue(ll, key);
        ll.setVisibility(visible);
        return activity.getBinding();
    }
}
