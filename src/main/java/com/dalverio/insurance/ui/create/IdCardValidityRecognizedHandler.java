/*
 * Takes an ID card OCR result and copies its valid-from and valid-until dates into the applicant
 * certificate start and end views, and into the stored applicant info.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;

public final class IdCardValidityRecognizedHandler extends j_2 implements l_2 {
    public final AppInfoFragment this$0;

    public IdCardValidityRecognizedHandler(AppInfoFragment this$0) {
        super(1);
        this.this$0 = this$0;
    }

    @Override
    public Object h(Object p1) {
        IdBankScanTransActivity.OcrResult it = (IdBankScanTransActivity.OcrResult) p1;
        String startDate = it.getValidFrom();
        String endDate = it.getValidUntil();
        // Both dates must be non-empty. If either is empty, a warning toast shows and neither the
        // views nor the fields change, so a half-read card never leaves only one date set.
        if (startDate.length() == 0 || endDate.length() == 0) {
            ToastHelper.Companion.showWarning("身份证起始日期识别出错");
        } else {
            this.this$0.getBinding().selectAppStartTime.setText(startDate);
            this.this$0.getViewModel().insuredDetails.getAppInfo().setAppCertfValidStartDate(startDate);
            this.this$0.getBinding().selectAppEndTime.setText(endDate);
            this.this$0.getViewModel().insuredDetails.getAppInfo().setAppCertfValidEndDate(endDate);
        }
        return m_2.a;
    }
}
