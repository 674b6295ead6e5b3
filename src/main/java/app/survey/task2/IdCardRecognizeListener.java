/*
 * Receives an identity card OCR result on the house change screen and copies the recognised card
 * number into that screen's ID number input.
 */
package app.survey.task2;

import android.widget.EditText;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class IdCardRecognizeListener extends j_2 implements l_2 {
    public final HouseChangeActivity activity;

    public IdCardRecognizeListener(HouseChangeActivity houseChangeActivity) {
        super(1);
        this.activity = houseChangeActivity;
    }

    @Override
    public Object h(Object obj) {
        IdBankScanTransActivity.OcrResult ocrResult = (IdBankScanTransActivity.OcrResult) obj;
        e_2.h(ocrResult, "it");
        String cardNumber = ocrResult.getCardNumber();
        // An empty card number counts as a failed recognition: it shows an error toast and leaves
        // the field as it was, without clearing it.
        if (cardNumber.length() > 0) {
            ((EditText) this.activity.getBinding().idNumberInput).setText(cardNumber);
        } else {
            ToastHelper.Companion.showError("身份证识别出错!");
        }
        return m_2.a;
    }
}
