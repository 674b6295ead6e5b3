/*
 * Handles a picked bank province. When v8.e_2.d returns false for the stored province and the
 * picked value, it stores the value and clears city, bankName and bankCode, which depend on the
 * province. It then calls setBankInfo with only the province set.
 */
package app.ui.binding;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.BankLayout;

public final class BankProvinceSelected extends tc.j_2 implements sc.l_2 {
    public final BankLayout layout;

    public BankProvinceSelected(BankLayout bankLayout) {
        super(1);
        this.layout = bankLayout;
    }

    @Override // sc.l_2
    public final Object h(Object obj) {
        KeyValue keyValue = (KeyValue) obj;
        v8.e_2.h(keyValue, "kv");
        BankLayout bankLayout = this.layout;
        if (!v8.e_2.d(bankLayout.province, keyValue.getValue())) {
            bankLayout.province = keyValue.getValue();
            bankLayout.city = "";
            bankLayout.bankName = "";
            bankLayout.bankCode = "";
            bankLayout.setBankInfo(bankLayout.province, "", "", "");
        }
        return jc.m_2.a;
    }
}
