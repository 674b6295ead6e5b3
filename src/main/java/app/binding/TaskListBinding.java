/*
 * Binds the task list screen: a LinearLayout root holding a pull-to-refresh layout, a RecyclerView
 * and a toolbar. inflate builds that layout from R.layout.activity_task_list, requires the three
 * child views by id and passes them to the four-view constructor, which records variant 4. A
 * second constructor accepts any variant. Every path stores the same four views, and getRoot
 * always returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.CommonUtils;
import androidx.viewbinding.ViewBinding;

public final class TaskListBinding implements ViewBinding {

    /**
     * Recorded by both constructors. None of the branches in the constructors, getRoot or
     * getRootLayout produces a different view for a different value.
     */
    public final int variant;

    /**
     * Used by inflate. Its order is root, refreshLayout, taskListRv, toolbar, while the other
     * constructor takes taskListRv before refreshLayout; the two types differ, so mixing them up
     * fails to compile rather than misbinding.
     */
    public TaskListBinding(@NonNull LinearLayout rootLayout,
                           @NonNull SmartRefreshLayout refreshLayout,
                           @NonNull RecyclerView taskListRv,
                           @NonNull ToolbarLayout taskListToolbar) {
        this.variant = 4;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.taskListRv = taskListRv;
        this.taskListToolbar = taskListToolbar;
    }

    public TaskListBinding(@NonNull LinearLayout rootLayout,
                           @NonNull RecyclerView taskListRv,
                           @NonNull SmartRefreshLayout refreshLayout,
                           @NonNull ToolbarLayout taskListToolbar,
                           int variant) {
        this.variant = variant;
        // The branches for 1, 2, 3, 5 and any other value assign the same four fields, so only the
        // stored variant depends on the argument. Java requires each final field to be assigned on
        // every path, and each branch does so before returning.
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    if (variant != 5) {
                        this.rootLayout = rootLayout;
                        this.taskListRv = taskListRv;
                        this.refreshLayout = refreshLayout;
                        this.taskListToolbar = taskListToolbar;
                        return;
                    }
                    this.rootLayout = rootLayout;
                    this.taskListRv = taskListRv;
                    this.refreshLayout = refreshLayout;
                    this.taskListToolbar = taskListToolbar;
                    return;
                }
                this.rootLayout = rootLayout;
                this.taskListRv = taskListRv;
                this.refreshLayout = refreshLayout;
                this.taskListToolbar = taskListToolbar;
                return;
            }
            this.rootLayout = rootLayout;
            this.taskListRv = taskListRv;
            this.refreshLayout = refreshLayout;
            this.taskListToolbar = taskListToolbar;
            return;
        }
        this.rootLayout = rootLayout;
        this.taskListRv = taskListRv;
        this.refreshLayout = refreshLayout;
        this.taskListToolbar = taskListToolbar;
    }

    public final LinearLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView taskListRv;
    public final ToolbarLayout taskListToolbar;

    @NonNull
    @Override
    public View getRoot() {
        // Every case delegates to getRootLayout, which in turn returns rootLayout for every
        // variant.
        switch (this.variant) {
            case 0:
                return this.getRootLayout();
            case 1:
                return this.getRootLayout();
            case 2:
                return this.getRootLayout();
            case 3:
                return this.getRootLayout();
            case 4:
                return this.getRootLayout();
            default:
                return this.getRootLayout();
        }
    }

    @NonNull
    public LinearLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            case 3:
                return rootLayout;
            case 4:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    @NonNull
    public static TaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root receives no layout params
        // from a container and the caller decides where to attach it.
        final View root = inflater.inflate(R.layout.activity_task_list, null, false);
        // id holds the last attempted lookup, so on failure it names the first missing view; for
        // example, it is R.id.taskListRv when the refresh layout was found but the list was not.
        int id = R.id.refreshLayout;
        final SmartRefreshLayout refreshLayout =
                (SmartRefreshLayout) CommonUtils.findViewByIdRecursive(root, id);
        if (refreshLayout != null) {
            id = R.id.taskListRv;
            final RecyclerView taskListRv =
                    (RecyclerView) CommonUtils.findViewByIdRecursive(root, id);
            if (taskListRv != null) {
                id = R.id.taskListToolbar;
                final ToolbarLayout taskListToolbar =
                        (ToolbarLayout) CommonUtils.findViewByIdRecursive(root, id);
                if (taskListToolbar != null) {
                    // The inflated root is cast to LinearLayout, so a layout whose top element has
                    // another type fails here with ClassCastException.
                    return new TaskListBinding(
                            (LinearLayout) root,
                            refreshLayout,
                            taskListRv,
                            taskListToolbar);
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that id.
        final String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
