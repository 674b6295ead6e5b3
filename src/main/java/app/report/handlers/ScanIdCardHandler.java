/*
 * Starts an ID-card scan from the report main screen and registers IdCardResultHandler to receive
 * the OCR result, which fills the inputs and queries policies.
 */
package app.report.handlers;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

/**
 * 身份证扫描。
 */
public final class ScanIdCardHandler extends j_2 implements l_2 {

    public final ReportMainActivity activity;

    public ScanIdCardHandler(ReportMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        e_2.h((kotlin.Unit) it, "it");
        IdBankScanTransActivity.Companion.startScan(101, 1,
                new IdCardResultHandler(activity));
        return m_2.a;
    }
}
