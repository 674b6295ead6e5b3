/*
 * Handles a picked bank city. When v8.e_2.d returns false for the stored city and the picked
 * value, it stores the value as city and clears bankName and bankCode, because a branch belongs to
 * a city. It then calls setBankInfo with the name and code blank.
 */
package app.ui.binding;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.BankLayout;

public final class BankCitySelected extends tc.j_2 implements sc.l_2 {
    public final BankLayout layout;

    public BankCitySelected(BankLayout bankLayout) {
        super(1);
        this.layout = bankLayout;
    }

    @Override // sc.l_2
    public final Object h(Object obj) {
        KeyValue keyValue = (KeyValue) obj;
        v8.e_2.h(keyValue, "kv");
        BankLayout bankLayout = this.layout;
        if (!v8.e_2.d(bankLayout.city, keyValue.getValue())) {
            bankLayout.city = keyValue.getValue();
            bankLayout.bankName = "";
            bankLayout.bankCode = "";
            bankLayout.setBankInfo(bankLayout.province, bankLayout.city, "", "");
        }
        return jc.m_2.a;
    }
}
