/*
 * Handles a picked bank branch. When v8.e_2.d returns false for the stored bank name and the
 * picked value, it stores the value as bankName and the key as bankCode, then passes province,
 * city and branch to setBankInfo. Otherwise nothing changes.
 */
package app.ui.binding;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.BankLayout;

public final class BankBranchSelected extends tc.j_2 implements sc.l_2 {
    public final BankLayout layout;

    public BankBranchSelected(BankLayout bankLayout) {
        super(1);
        this.layout = bankLayout;
    }

    @Override // sc.l_2
    public final Object h(Object obj) {
        KeyValue keyValue = (KeyValue) obj;
        v8.e_2.h(keyValue, "kv");
        BankLayout bankLayout = this.layout;
        if (!v8.e_2.d(bankLayout.bankName, keyValue.getValue())) {
            bankLayout.bankName = keyValue.getValue();
            bankLayout.bankCode = keyValue.getKey();
            bankLayout.setBankInfo(bankLayout.province, bankLayout.city, bankLayout.bankName, bankLayout.bankCode);
        }
        return jc.m_2.a;
    }
}
