/*
 * Looks up the bank branches for the layout's chosen city and shows them as a branch popup through
 * BankListObserver variant 2. With no city chosen it only shows an error toast.
 */
package app.ui.binding;

import app.api.Networks;
import app.viewmodel3.BankByCityCoroutine;
import app.viewmodel3.BankProvinceViewModel;
import com.dalverio.base.database.BankDatabase;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.BankLayout;

public final class BankCityQuery extends tc.j_2 implements sc.l_2 {
    public final BankLayout layout;

    public BankCityQuery(BankLayout bankLayout) {
        super(1);
        this.layout = bankLayout;
    }

    @Override // sc.l_2
    public final Object h(Object obj) {
        BankLayout bankLayout = this.layout;
        // An empty city string means no city has been picked yet, so the lookup is skipped.
        if (bankLayout.city.length() == 0) {
            ToastHelper.Companion.showError("请选择市");
        } else {
            BankLayout.showDialog(bankLayout);
            BankProvinceViewModel viewModelOf = BankLayout.getViewModelOf(bankLayout);
            String str = bankLayout.city;
            viewModelOf.getClass();
            v8.e_2.h(str, "cityName");
            BankDatabase companion = BankDatabase.Companion;
            // Networks.fire runs BankByCityCoroutine against the bank DAO on the IO dispatcher,
            // and the result is observed on the layout's activity.
            Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new BankByCityCoroutine(BankDatabase.getInstance().bankDao(), str, null)).observe(BankLayout.getActivityOf(bankLayout), new BankListObserver(bankLayout, 2));
        }
        return jc.m_2.a;
    }
}
