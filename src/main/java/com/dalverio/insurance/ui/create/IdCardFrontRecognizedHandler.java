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
     * Fills only the two binding views from the scan. The view model is not written.
     */
    @Override
    public Object h(Object p1) {
        IdBankScanTransActivity.OcrResult it = (IdBankScanTransActivity.OcrResult) p1;
        String idCardResult = it.getIdCardResult();
        String profession = it.getProfession();
        // An empty id card result shows an error toast and leaves both views unchanged. Profession
        // gets no emptiness check of its own.
        if (!(idCardResult.length() > 0)) {
            ToastHelper.Companion.showError("身份证识别失败");
        } else {
            this.this$0.getBinding().idCardResultText.setText(idCardResult);
            this.this$0.getBinding().professionText.setText(profession);
        }
        return m_2.a;
    }
}
