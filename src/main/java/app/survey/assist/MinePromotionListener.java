/*
 * Loads and shows the user's promotion list. c starts a PromotionDataQuery through Networks.fire
 * on the IO dispatcher and observes it with a new MinePromotionListener bound to the same
 * activity, so that instance's onChanged receives the result. onChanged stops the refresh
 * indicator and marks it successful only when the result is not a failure. On success it fills the
 * adapter with the page's non-null entries and shows their count in the header. On failure it
 * shows an error toast.
 */
package app.survey.assist;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalverio.base.model.PageModel;
import com.dalverio.base.utils.ToastUtils2;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.other.MinePromotionActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.api.Networks;

public final class MinePromotionListener implements zb.f_2, Observer {
    public final MinePromotionActivity activity;

    public MinePromotionListener(MinePromotionActivity minePromotionActivity, int i) {
        this.activity = minePromotionActivity;
    }

    @Override
    public void c(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        MinePromotionActivity minePromotionActivity = this.activity;
        // Each call observes a new LiveData with a new observer, with the activity as lifecycle
        // owner.
        Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new PromotionDataQuery(null)).observe(minePromotionActivity, new MinePromotionListener(minePromotionActivity, 1));
    }

    @Override
    public void onChanged(Object obj) {
        MinePromotionActivity minePromotionActivity = this.activity;
        kotlin.Result result = (kotlin.Result) obj;
        SmartRefreshLayout smartRefreshLayout = minePromotionActivity.getBinding().refreshLayout;
        smartRefreshLayout.finishRefresh(!(jc.g_2.value(result) instanceof kotlin.Result.Failure));
        Object obj2 = jc.g_2.value(result);
        if (!(obj2 instanceof kotlin.Result.Failure)) {
            PageModel pageModel = (PageModel) obj2;
            // A null page, or a page with no list, returns here after the refresh was already
            // finished, leaving the adapter as it was.
            Iterable list = pageModel == null ? null : pageModel.getList();
            if (list == null) {
                return;
            }
            // Null entries are dropped so the header count matches the rows shown: a list of [A,
            // null, B] gives two rows and a count of 2.
            ArrayList arrayList = new ArrayList();
            Iterator<Object> it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next != null) {
                    arrayList.add(next);
                }
            }
            List promotions = kotlin.collections.CollectionsKt.toMutableList(arrayList);
            minePromotionActivity.adapter.setNewInstance(promotions);
            View view = minePromotionActivity.headerView;
            ((TextView) view.findViewById(R.id.tvPromotionCount)).setText(String.valueOf(promotions.size()));
            return;
        }
        ToastUtils2.ToastHolder toastHolder = ToastUtils2.Companion;
        Throwable error = jc.g_2.a(obj2);
        String message = error == null ? null : error.getMessage();
        // When no error message is found, the toast uses this fixed text, which says that fetching
        // promotion information failed.
        if (message == null) {
            message = "获取推广信息失败！";
        }
        toastHolder.showError(message);
    }
}
