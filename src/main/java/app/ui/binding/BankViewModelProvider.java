/*
 * Returns the BankProvinceViewModel scoped to the activity that hosts a BankLayout.
 */
package app.ui.binding;

import androidx.lifecycle.ViewModelProvider;

import com.dalverio.base.view.BankLayout;

import app.viewmodel3.BankProvinceViewModel;

public final class BankViewModelProvider extends tc.j_2 implements sc.a_2 {
    public final BankLayout layout;

    public BankViewModelProvider(BankLayout bankLayout) {
        super(0);
        this.layout = bankLayout;
    }

    @Override
    public Object b() {
        // ViewModelProvider returns the instance already held for that activity, creating one only
        // the first time. Every BankLayout in the same activity therefore shares one view model.
        return (BankProvinceViewModel) new ViewModelProvider(BankLayout.getActivityOf(this.layout)).get(BankProvinceViewModel.class);
    }
}
