/*
 * Starts the bank picker: shows the layout's dialog, calls the view model's loadProvinces, and
 * observes the result with BankListObserver variant 0, which offers the provinces.
 */
package app.ui.binding;

import com.dalverio.base.view.BankLayout;

public final class BankDataLoader extends tc.j_2 implements sc.l_2 {
    public final BankLayout layout;

    public BankDataLoader(BankLayout bankLayout) {
        super(1);
        this.layout = bankLayout;
    }

    @Override // sc.l_2
    public final Object h(Object obj) {
        BankLayout bankLayout = this.layout;
        BankLayout.showDialog(bankLayout);
        BankLayout.getViewModelOf(bankLayout).loadProvinces().observe(BankLayout.getActivityOf(bankLayout), new BankListObserver(bankLayout, 0));
        return jc.m_2.a;
    }
}
