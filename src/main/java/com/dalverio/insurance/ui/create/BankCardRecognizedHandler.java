/*
 * Takes the OCR result of a bank card scan and puts its first item into the insured section's
 * account number input, or shows an error toast when that item is empty.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class BankCardRecognizedHandler extends j_2 implements l_2 {
    public final InsuredInfoFragment this$0;

    public BankCardRecognizedHandler(InsuredInfoFragment insuredInfoFragment) {
        super(1);
        this.this$0 = insuredInfoFragment;
    }

    @Override
    public Object h(Object p1) {
        IdBankScanTransActivity.OcrResult it = (IdBankScanTransActivity.OcrResult) p1;
        String firstItem = it.getFirstItem();
        // Nothing is written when the item is empty, so an account number typed earlier survives a
        // failed scan.
        if (!(firstItem.length() > 0)) {
            ToastHelper.Companion.showError("银行卡识别失败");
        } else {
            this.this$0.getBinding().inputAccountNo.setText(firstItem);
        }
        return m_2.a;
    }
}
