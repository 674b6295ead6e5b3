/*
 * Turns a kotlin.Result holding a list of bank provinces, cities or branches into a single-choice
 * popup, with classId choosing the entity type and the handler. Each variant first dismisses the
 * layout's dialog. If the raw value taken from the result is a kotlin.Result.Failure, it shows an
 * error toast with the failure's message. Otherwise it maps each entity to a KeyValue and opens
 * the popup on the layout's activity. A null list ends the call with no popup and no toast.
 */
package app.ui.binding;

import androidx.lifecycle.Observer;

import com.dalverio.base.entity.Bank;
import com.dalverio.base.entity.BankCity;
import com.dalverio.base.entity.BankProvince;
import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.BankLayout;

import java.util.ArrayList;
import java.util.List;

public final class BankListObserver implements Observer {
    /**
     * 0 for provinces (from BankDataLoader), 1 for cities (from BankProvinceQuery), and any other
     * value for branches (BankCityQuery passes 2).
     */
    public final int classId;
    public final BankLayout layout;

    public BankListObserver(BankLayout bankLayout, int i) {
        this.classId = i;
        this.layout = bankLayout;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.classId;
        BankLayout bankLayout = this.layout;
        switch (i) {
            case 0:
                kotlin.Result result = (kotlin.Result) obj;
                v8.e_2.h(bankLayout, "this$0");
                // Closed first so the dialog goes away on success, on failure and on a null list
                // alike.
                BankLayout.dismissDialog(bankLayout);
                v8.e_2.g(result, "it");
                Object rawValue = jc.g_2.value(result);
                if (!(rawValue instanceof kotlin.Result.Failure)) {
                    if (rawValue instanceof kotlin.Result.Failure) {
                        rawValue = null;
                    }
                    List<BankProvince> list = (List) rawValue;
                    if (list != null) {
                        // One KeyValue per province, in the order of the source list.
                        ArrayList arrayList = new ArrayList(kc.e_2.y(list, 10));
                        for (BankProvince bankProvince : list) {
                            // The key is the province code and the value is the province name; the
                            // remaining arguments are the same for every entry.
                            arrayList.add(new KeyValue(bankProvince.getProvince_code(), bankProvince.getProvince(), null, false, false, 28, null));
                        }
                        // Example: provinces with codes A and B give two rows showing their names,
                        // and picking one runs BankProvinceSelected, which works with the name
                        // from getValue, not the code.
                        PopupUtilsKt.showSingleChoiceDefault$default(BankLayout.getActivityOf(bankLayout), arrayList, false, new BankProvinceSelected(bankLayout), 2);
                        return;
                    }
                    return;
                }
                ToastHelper.Companion companion = ToastHelper.Companion;
                Throwable exceptionOrNull = jc.g_2.a(rawValue);
                // The message is null when jc.g_2.a gives no Throwable, and it is passed through
                // StringUtils.orDefaultEmpty$default before the toast is shown.
                companion.showError(StringUtils.orDefaultEmpty$default(exceptionOrNull != null ? exceptionOrNull.getMessage() : null, null, 1));
                return;
            case 1:
                kotlin.Result result2 = (kotlin.Result) obj;
                v8.e_2.h(bankLayout, "this$0");
                BankLayout.dismissDialog(bankLayout);
                v8.e_2.g(result2, "it");
                Object rawValue2 = jc.g_2.value(result2);
                if (!(rawValue2 instanceof kotlin.Result.Failure)) {
                    if (rawValue2 instanceof kotlin.Result.Failure) {
                        rawValue2 = null;
                    }
                    List<BankCity> list2 = (List) rawValue2;
                    if (list2 != null) {
                        ArrayList arrayList2 = new ArrayList(kc.e_2.y(list2, 10));
                        for (BankCity bankCity : list2) {
                            // The key is the city's province name and the value is the city name;
                            // BankCitySelected reads only the value.
                            arrayList2.add(new KeyValue(bankCity.getProvince_name(), bankCity.getCity(), null, false, false, 28, null));
                        }
                        PopupUtilsKt.showSingleChoiceDefault$default(BankLayout.getActivityOf(bankLayout), arrayList2, false, new BankCitySelected(bankLayout), 2);
                        return;
                    }
                    return;
                }
                ToastHelper.Companion companion2 = ToastHelper.Companion;
                Throwable exceptionOrNull2 = jc.g_2.a(rawValue2);
                companion2.showError(StringUtils.orDefaultEmpty$default(exceptionOrNull2 != null ? exceptionOrNull2.getMessage() : null, null, 1));
                return;
            default:
                kotlin.Result result3 = (kotlin.Result) obj;
                v8.e_2.h(bankLayout, "this$0");
                // Same flow as the province and city variants, applied to the Bank list produced
                // by BankCityQuery.
                BankLayout.dismissDialog(bankLayout);
                v8.e_2.g(result3, "it");
                Object rawValue3 = jc.g_2.value(result3);
                if (!(rawValue3 instanceof kotlin.Result.Failure)) {
                    if (rawValue3 instanceof kotlin.Result.Failure) {
                        rawValue3 = null;
                    }
                    List<Bank> list3 = (List) rawValue3;
                    if (list3 != null) {
                        ArrayList arrayList3 = new ArrayList(kc.e_2.y(list3, 10));
                        for (Bank bank : list3) {
                            // The key is the branch's area bank code and the value is the branch
                            // name; BankBranchSelected stores them as bankCode and bankName.
                            arrayList3.add(new KeyValue(bank.getArea_bankcode(), bank.getBank_branch(), null, false, false, 28, null));
                        }
                        PopupUtilsKt.showSingleChoiceDefault$default(BankLayout.getActivityOf(bankLayout), arrayList3, false, new BankBranchSelected(bankLayout), 2);
                        return;
                    }
                    return;
                }
                ToastHelper.Companion companion3 = ToastHelper.Companion;
                Throwable exceptionOrNull3 = jc.g_2.a(rawValue3);
                companion3.showError(StringUtils.orDefaultEmpty$default(exceptionOrNull3 != null ? exceptionOrNull3.getMessage() : null, null, 1));
                return;
        }
    }
}
