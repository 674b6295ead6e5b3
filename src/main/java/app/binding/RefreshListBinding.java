/*
 * Binds a list layout whose root is a SmartRefreshLayout holding a RecyclerView; bind finds the
 * list by ID and uses the root itself as the refresh layout.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.survey.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import app.util.CommonUtils;

public final class RefreshListBinding implements ViewBinding {
    public final SmartRefreshLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshRecyclerView;
    /**
     * The same refresh layout under the names the list screens use.
     */
    public final SmartRefreshLayout refreshLayout;
    public final SmartRefreshLayout container;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The third argument is stored in three fields. Because bind passes the root for both root and
     * refreshRecyclerView, all four SmartRefreshLayout fields then hold the same view.
     */
    public RefreshListBinding(
            SmartRefreshLayout root,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshRecyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshRecyclerView = refreshRecyclerView;
        this.refreshLayout = refreshRecyclerView;
        this.container = refreshRecyclerView;
    }

    /**
     * Fails with a NullPointerException naming the recyclerView ID when that view is absent; a
     * root that is not a SmartRefreshLayout gives a ClassCastException.
     */
    public static RefreshListBinding bind(View rootView) {
        int id;
        id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) CommonUtils.findViewByIdRecursive(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root view is itself the refresh layout.
        SmartRefreshLayout refreshRecyclerView = (SmartRefreshLayout) rootView;
        return new RefreshListBinding((SmartRefreshLayout) rootView, recyclerView, refreshRecyclerView);
    }
}
