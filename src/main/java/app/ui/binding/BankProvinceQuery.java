/*
 * Looks up the cities of the layout's chosen province and shows them as a city popup through
 * BankListObserver variant 1. With no province chosen it only shows an error toast asking the user
 * to pick one.
 */
package app.ui.binding;

import app.api.Networks;
import app.viewmodel3.BankProvinceViewModel;
import app.viewmodel3.CityCoroutine;
import com.dalverio.base.database.BankDatabase;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.BankLayout;

public final class BankProvinceQuery extends tc.j_2 implements sc.l_2 {
    public final BankLayout layout;

    public BankProvinceQuery(BankLayout bankLayout) {
        super(1);
        this.layout = bankLayout;
    }

    @Override // sc.l_2
    public final Object h(Object obj) {
        BankLayout bankLayout = this.layout;
        // An empty province string means nothing has been picked, so no lookup starts.
        if (bankLayout.province.length() == 0) {
            ToastHelper.Companion.showError("请选择省份");
        } else {
            BankLayout.showDialog(bankLayout);
            BankProvinceViewModel viewModelOf = BankLayout.getViewModelOf(bankLayout);
            String str = bankLayout.province;
            viewModelOf.getClass();
            v8.e_2.h(str, "provinceName");
            BankDatabase companion = BankDatabase.Companion;
            // Networks.fire runs CityCoroutine against the bank DAO on the IO dispatcher, and the
            // result is observed on the layout's activity.
            Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new CityCoroutine(BankDatabase.getInstance().bankDao(), str, null)).observe(BankLayout.getActivityOf(bankLayout), new BankListObserver(bankLayout, 1));
        }
        return jc.m_2.a;
    }
}
