/*
 * Takes an ID-card OCR result, writes it into the report main screen's two inputs and at once
 * starts a policy query with the same values; ScanIdCardHandler registers it as the scan callback.
 */
package app.report.handlers;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastUtils2;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

/**
 * 身份证识别结果回填。
 */
public final class IdCardResultHandler extends j_2 implements l_2 {

    public final ReportMainActivity activity;

    public IdCardResultHandler(ReportMainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        IdBankScanTransActivity.OcrResult result = (IdBankScanTransActivity.OcrResult) it;
        e_2.h(result, "it");
        String cardNumber = result.getCardNumber();
        String address = result.getAddress();
        // An empty card number counts as a failed scan: no field changes and an error toast
        // appears instead, so this path never queries without a number.
        if (cardNumber.length() > 0) {
            ((UnitInputLayout) activity.getBinding().nameInput).setText(address);
            ((UnitInputLayout) activity.getBinding().idNumberInput).setText(cardNumber);
            new QueryPolicyLambda(activity, address, cardNumber).invoke();
        } else {
            ToastUtils2.Companion.showError("身份证识别失败");
        }
        return m_2.a;
    }
}
