/*
 * Fills the applicant form from an IdBankScanTransActivity.OcrResult: a non-empty card number goes
 * into inputAppID and the address into the detail text of addressLayout, otherwise an error toast
 * is shown.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;

public final class AppIdCardListener extends tc.j_2 implements sc.l_2 {

    public final AppInfoFragment fragment;

    public AppIdCardListener(AppInfoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object obj) {
        final IdBankScanTransActivity.OcrResult data = (IdBankScanTransActivity.OcrResult) obj;

        String cardNumber = data.getCardNumber();
        String address = data.getAddress();

        // The address is written only along with a non-empty card number, so a result with an
        // address but no number changes nothing.
        if (cardNumber.length() > 0) {
            fragment.getBinding().inputAppID.setText(cardNumber);
            fragment.getBinding().addressLayout.getDetailEditTextView().setText(address);
        } else {
            ToastHelper.Companion.showError("身份证识别失败");
        }

        return jc.m_2.a;
    }
}
