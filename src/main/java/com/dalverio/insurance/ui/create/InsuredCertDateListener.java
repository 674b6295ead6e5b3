/*
 * Copies both validity dates from an IdBankScanTransActivity.OcrResult into the insured start and
 * end date fields and into the view model's insured info, so the screen and the model get the same
 * values.
 */
package com.dalverio.insurance.ui.create;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;

public final class InsuredCertDateListener extends tc.j_2 implements sc.l_2 {

    public final InsuredInfoFragment fragment;

    public InsuredCertDateListener(InsuredInfoFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object obj) {
        final IdBankScanTransActivity.OcrResult data = (IdBankScanTransActivity.OcrResult) obj;

        String startDate = data.getValidFrom();
        String endDate = data.getValidUntil();

        // If either date is empty a warning toast appears and neither the fields nor the model
        // change, so one date is never updated without the other.
        if (startDate.length() == 0 | endDate.length() == 0) {
            ToastHelper.Companion.showWarning("身份证起始日期识别出错");
        } else {
            fragment.getBinding().selectInsStartTime.setText(startDate);
            fragment.getViewModel().insuredDetails.getInsuredInfo().setInsCertfValidStartDate(startDate);
            fragment.getBinding().selectInsEndTime.setText(endDate);
            fragment.getViewModel().insuredDetails.getInsuredInfo().setInsCertfValidEndDate(endDate);
        }

        return jc.m_2.a;
    }
}
