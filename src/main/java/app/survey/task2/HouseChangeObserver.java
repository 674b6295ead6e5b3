/*
 * Serves the house change screen in two roles: it observes the house index result and it listens
 * for clicks on the house list. On a successful index it keeps the first item for each family
 * number, stores that list in the view model and refreshes the screen; on failure it shows an
 * error toast. Clicking a list item opens a confirmation dialog that names the household and its
 * identity number, and its confirm action is a HouseIndexQuery for that item.
 */
package app.survey.task2;

import android.view.View;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.response.HouseIndex;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.lifecycle.Observer;
import kotlin.Result;
import v8.e_2;

public final class HouseChangeObserver implements OnItemClickListener, Observer {
    public final HouseChangeActivity activity;

    /**
     * The int argument is not stored; one instance handles both the observer role and the click
     * role.
     */
    public HouseChangeObserver(HouseChangeActivity houseChangeActivity, int i) {
        this.activity = houseChangeActivity;
    }

    @Override
    public void onChanged(Object obj) {
        Result result = (Result) obj;
        HouseChangeActivity houseChangeActivity = this.activity;
        e_2.h(houseChangeActivity, "this$0");
        e_2.g(result, "it");
        Object value = jc.g_2.value(result);
        if (!(value instanceof Result.Failure)) {
            HouseIndex houseIndex = (HouseIndex) (!(value instanceof Result.Failure) ? value : null);
            // A null index or a null item list leaves the stored items and the shown list
            // unchanged.
            if (houseIndex != null) {
                Iterable<HouseIndexItem> index = houseIndex.getIndex();
                if (index != null) {
                    HouseChangeViewModel viewModel = houseChangeActivity.getViewModel();
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList = new ArrayList();
                    // keep only the first entry of each family number
                    for (HouseIndexItem next : index) {
                        // HashSet.add returns false for a family number already seen, so items
                        // A(1), B(2), C(1) keep only A and B, in their original order.
                        if (hashSet.add(next.getFamilyNo())) {
                            arrayList.add(next);
                        }
                    }
                    // Replaces the whole list rather than merging, so items from an earlier index
                    // are dropped.
                    viewModel.houseIndexItems = arrayList;
                    houseChangeActivity.refreshList();
                }
            }
        } else {
            ToastHelper.Companion.showError("分户索引文件请求失败,请确认本地是否已经缓存!");
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        HouseChangeActivity houseChangeActivity = this.activity;
        e_2.h(houseChangeActivity, "this$0");
        e_2.h(adapter, "$noName_0");
        e_2.h(view, "$noName_1");
        com.chad.library.adapter.base.BaseQuickAdapter listAdapter = houseChangeActivity.mAdapter;
        if (listAdapter != null) {
            // The clicked position is looked up in the adapter's current data, so it must match
            // the list the adapter is showing.
            HouseIndexItem item = (HouseIndexItem) listAdapter.getData().get(i);
            PopupUtilsKt.showConfirmDialog(houseChangeActivity, null, "是否确认切换分户到[" + item.getFamilyName() + "[" + item.getIdentifyNumber() + "]", null, null, false, false, false, false, null, null, new HouseIndexQuery(houseChangeActivity, item), 1021);
        } else {
            // A null adapter means the list was never set up; this branch throws instead of
            // returning.
            e_2.t("mAdapter");
            throw null;
        }
    }
}
