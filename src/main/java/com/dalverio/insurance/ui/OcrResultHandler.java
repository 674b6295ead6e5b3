/*
 * The h method takes the scan result as a plain Object and casts it to
 * IdBankScanTransActivity.OcrResult, so an argument of any other type fails with
 * ClassCastException; on success the number goes into the activity's unitInputFirst field.
 */
package com.dalverio.insurance.ui;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;

/**
 * Puts the card number of an ID card scan into the card number field of the create screen.
 */
public final class OcrResultHandler extends tc.j_2 implements sc.l_2 {

    public final InsuranceCreateActivity activity;

    public OcrResultHandler(InsuranceCreateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object obj) {
        final IdBankScanTransActivity.OcrResult data = (IdBankScanTransActivity.OcrResult) obj;

        String cardNumber = data.getCardNumber();

        // An empty card number counts as a failed scan, and the field is left as it was.
        if (cardNumber.length() > 0) {
            // Each successful scan overwrites whatever the field already holds.
            activity.getViewBinding().unitInputFirst.setText(cardNumber);
        } else {
            ToastHelper.Companion.showError("身份证识别失败");
        }

        return jc.m_2.a;
    }
}
