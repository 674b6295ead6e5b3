/*
 * Handles LiveData changes for the ledger-creation screen, with one class serving several sources:
 * the kind fixed at construction picks the branch in onChanged. Kind 0 refreshes the view, kind 1
 * rebuilds the image list behind a placeholder, kind 2 turns a save result into a toast and a bus
 * event, and every other kind shows a sorted insurance-type picker. Each branch casts the incoming
 * value to the type it expects, so an instance must only observe LiveData of that type.
 */
package app.ledger.coroutine;

import androidx.lifecycle.Observer;

import com.dalverio.base.entity.Image;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.ledger.CreateLedgerGrowActivity;
import com.dalverio.survey.ui.components.ledger.InsuranceTypeChoiceCallback;
import com.blankj.utilcode.util.BusUtils;

import app.support.ItemComparator;

import java.util.List;

public final class CreateLedgerObserver implements Observer {
    // selects which LiveData of the activity this observer handles
    public final int kind;
    public final CreateLedgerGrowActivity activity;

    public CreateLedgerObserver(CreateLedgerGrowActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    activity.updateView();
                    return;
                }
            case 1:
                {
                    List list = (List) o;
                    // the first slot is the "add picture" placeholder
                    List images = com.blankj.utilcode.util.f_2.q(new Image[]{new Image(-1, false, 2, null)});
                    // The incoming rows follow the placeholder, so the adapter shows it at
                    // position 0 even when the list is empty.
                    images.addAll(list);
                    activity.getImageAdapter().setNewInstance(images);
                    return;
                }
            case 2:
                {
                    kotlin.Result result = (kotlin.Result) o;
                    // Anything other than a jc.g_2.a_2 in jc.g_2.value(result) takes the success path, which
                    // marks the activity saved before showing the toast.
                    if (!(jc.g_2.value(result) instanceof kotlin.Result.Failure)) {
                        activity.onSaved(true);
                        ToastHelper.Companion.show("\u53f0\u8d26\u4fdd\u5b58\u6210\u529f");
                        // Posts an event under the "Ledger_Refresh" tag so subscribers to that tag
                        // can reload after a successful save.
                        BusUtils.post("Ledger_Refresh", "nULl");
                    } else {
                        activity.dismissDialog();
                        ToastHelper.Companion toast = ToastHelper.Companion;
                        Throwable e = jc.g_2.a(jc.g_2.value(result));
                        String message;
                        // Falls back to a fixed failure text when the failure has no throwable or
                        // its throwable has no message.
                        if (e == null || (message = e.getMessage()) == null) {
                            message = "\u521b\u5efa\u53f0\u8d26\u5931\u8d25";
                        }
                        toast.show(message);
                    }
                    return;
                }
            default:
                {
                    List list = (List) o;
                    activity.dismissDialog();
                    // These four codes give the order ItemComparator sorts by; how codes outside
                    // this list are placed depends on that comparator.
                    List codes = com.blankj.utilcode.util.f_2.p(new String[]{"3107", "3114", "3191", "31C2"});
                    List sorted = kotlin.collections.CollectionsKt.sortedWith(list, new ItemComparator(codes));
                    // If the sorted list is empty, the picker offers two fixed entries, codes 3107
                    // and 3114, instead of nothing; the pick goes to InsuranceTypeChoiceCallback.
                    PopupUtilsKt.showSingleChoiceDefault(activity,
                            sorted.isEmpty()
                            ? com.blankj.utilcode.util.f_2.p(new KeyValue[]{new KeyValue("3107",
                            "3107-\u5c0f\u9ea6\u79cd\u690d\u4fdd\u9669", "\u5c0f\u9ea6\u79cd\u690d\u4fdd\u9669", false,
                            false, 24, null),
                            new KeyValue("3114", "3114-\u7389\u7c73\u79cd\u690d", "\u7389\u7c73\u79cd\u690d", false,
                            false, 24, null)}) : sorted, false, new InsuranceTypeChoiceCallback(activity), 2);
                    return;
                }
        }
    }
}
