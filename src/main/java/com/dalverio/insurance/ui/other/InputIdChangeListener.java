/*
 * Receives the OCR result of a scan started from InsurancePopup's ID field and puts the scanned
 * card number into that field.
 */
package com.dalverio.insurance.ui.other;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.view.UnitInputLayout;

import jc.m_2;

import sc.l_2;

import app.util.collections.j_2;

public final class InputIdChangeListener extends j_2 implements l_2 {
    public final InsurancePopup popup;

    public InputIdChangeListener(InsurancePopup popup) {
        super(1);
        this.popup = popup;
    }

    @Override
    public Object h(Object o) {
        IdBankScanTransActivity.OcrResult ocrResult = (IdBankScanTransActivity.OcrResult) o;
        v8.e_2.h(ocrResult, "it");
        String text = ocrResult.getCardNumber();
        UnitInputLayout inputIdView = this.popup.inputIdView;
        if (inputIdView == null) {
            v8.e_2.t("inputId");
        }

        // inputIdView is assigned only in the popup's onCreate, so this relies on the popup having
        // been created before the scan returns.
        inputIdView.setText(text);
        return m_2.a;
    }
}
