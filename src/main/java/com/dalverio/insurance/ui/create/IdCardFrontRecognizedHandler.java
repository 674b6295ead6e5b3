package com.dalverio.insurance.ui.create;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class IdCardFrontRecognizedHandler extends j_2 implements l_2 {
    public final AppInfoFragment this$0;

    public IdCardFrontRecognizedHandler(AppInfoFragment appInfoFragment) {
        super(1);
        this.this$0 = appInfoFragment;
    }

    /**
     * Fills the leader's ID number view from the scan; the view's own listener stores it.
     */
    @Override
    public Object h(Object p1) {
        IdBankScanTransActivity.OcrResult it = (IdBankScanTransActivity.OcrResult) p1;
        String idCardResult = it.getCardNumber();
        // An empty card number shows an error toast and leaves the view unchanged.
        if (!(idCardResult.length() > 0)) {
            ToastHelper.Companion.showError("身份证识别失败");
        } else {
            this.this$0.getBinding().inputFaRenID.setText(idCardResult);
        }
        return m_2.a;
    }
}
