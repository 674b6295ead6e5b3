/*
 * Drives paging of the policy list screen: c resets the filters and reloads from page 1, d loads
 * the next page, and onChanged applies each result. A load started by c replaces the adapter data
 * and sets pageNo to 2. A load started by d appends the rows and increments pageNo, using the
 * searchMode flag that loadPolicies stores. Both paths finish in onChanged, which ends the refresh
 * or marks that no more data is available.
 */
package welranix;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.map.TopoPolicyListActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PolicyListListener implements zb.f_2, zb.e_2, Observer {
    public PolicyListListener(TopoPolicyListActivity activity, int i) {
        this.activity = activity;
    }

    @Override
    public void c(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        TopoPolicyListActivity activity = this.activity;
        int code = TopoPolicyListActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resets the page and clears the policy number, family name and ID number, so this reload
        // ignores any earlier search.
        activity.getViewModel().request.setPageNo("1");
        activity.getViewModel().request.setPolicyNo("");
        activity.getViewModel().request.setFamilyName("");
        activity.getViewModel().request.setIDNo("");
        TopographicViewModel viewmodel = activity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(viewmodel, "viewmodel");
        viewmodel.loadPolicies(false, "");
    }

    @Override
    public void d(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        TopoPolicyListActivity activity = this.activity;
        int code = TopoPolicyListActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        TopographicViewModel viewmodel = activity.getViewModel();
        Intrinsics.checkNotNullExpressionValue(viewmodel, "viewmodel");
        // Passing true makes loadPolicies request the stored pageNo. After a first-page load
        // pageNo is 2, so page 2 is fetched, and a success appends it and moves pageNo to 3.
        viewmodel.loadPolicies(true, "");
    }

    @Override
    public void onChanged(Object obj) {
        TopoPolicyListActivity activity = this.activity;

        kotlin.Result it = (kotlin.Result) obj;

        int code = TopoPolicyListActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Object data = jc.g_2.value(it);
        if (true ^ (data instanceof kotlin.Result.Failure)) {
            BaseArrayRes baseArrayRes = (BaseArrayRes) (data instanceof kotlin.Result.Failure ? null : data);
            List list = baseArrayRes == null ? null : baseArrayRes.getData();
            // A null or empty list ends both paging and the refresh, but keeps the items already
            // shown.
            if (list != null ? list.isEmpty() : true) {
                activity.getBinding().refreshLayout.setNoMoreData(true);
                activity.getBinding().refreshLayout.finishRefresh();
                return;
            }
            List items = kotlin.collections.CollectionsKt.toMutableList(list);
            // searchMode was set by the last loadPolicies call, so it tells an appended page apart
            // from a fresh first page.
            if (activity.getViewModel().searchMode) {
                activity.getBinding().refreshLayout.setNoMoreData(true);
                activity.getViewModel().pageNo++;
                activity.getAdapter().addData(items);
                return;
            }
            activity.getBinding().refreshLayout.finishRefresh();
            activity.getViewModel().pageNo = 2;
            activity.getAdapter().setNewInstance(items);
            return;
        }
        // A failure ends both paging and refresh, leaves the list unchanged, and shows the
        // throwable's message.
        activity.getBinding().refreshLayout.setNoMoreData(true);
        activity.getBinding().refreshLayout.finishRefresh();
        ToastHelper.Companion companion = ToastHelper.Companion;
        Throwable e = jc.g_2.a(jc.g_2.value(it));
        companion.showError(e == null ? null : e.getMessage());
    }


    public final TopoPolicyListActivity activity;
}
