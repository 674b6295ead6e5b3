/*
 * Serves both as the pull-to-refresh listener and as the observer of the search that the refresh
 * starts. Each refresh creates a new instance of this class to observe the result, with the
 * activity as lifecycle owner. The result ends the refresh with a success flag and then either
 * replaces the adapter's items or shows an error toast.
 */
package app.issue;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.PageModel;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.issue.Issue2ListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Objects;

import app.api.Networks;
import kotlinx.coroutines.Dispatchers;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.Result;

public final class IssueListRefreshObserver implements OnRefreshListener, Observer<Result> {
    public final Issue2ListActivity activity;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Calls getValue on viewModelLazy, and requireNonNull throws NullPointerException if that
        // returns null; the view model is not used otherwise.
        Objects.requireNonNull((IssueListViewModel) activity.viewModelLazy.getValue());
        Networks.fire(Dispatchers.getIO(), new IssueListSearch(null)).observe(activity, new IssueListRefreshObserver(activity, 1));
    }

    @Override
    public void onChanged(Result value) {
        SmartRefreshLayout refreshLayout = activity.getBinding().refreshLayout;
        // The refresh is ended before the data is handled, so it finishes on both the success path
        // and the failure path.
        refreshLayout.finishRefresh(!(jc.g_2.value(value) instanceof Result.Failure));

        Object data = jc.g_2.value(value);
        boolean failed = data instanceof Result.Failure;
        if (!failed) {
            PageModel model = (PageModel) (failed ? null : data);
            if (model != null) {
                activity.adapter.setNewInstance(model.getList());
            }
        } else {
            Throwable error = jc.g_2.a(data);
            String message;
            // A missing throwable or message falls back to a fixed text.
            if (error == null || (message = error.getMessage()) == null) {
                message = "工单查询失败";
            }
            ToastHelper.Companion.showError(message);
        }
    }

    public IssueListRefreshObserver(Issue2ListActivity activity, int kind) {
        this.activity = activity;
    }

}
