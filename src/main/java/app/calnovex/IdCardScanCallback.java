/*
 * Receives the OCR result of an ID card scan started from the add-person screen. It writes the
 * card number and address into that screen's two input fields, or shows an error toast when no
 * number came back.
 */
package app.calnovex;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdCardScanCallback extends Lambda implements Function1 {
    public final CalnoVexAddPersonActivity activity;

    public IdCardScanCallback(CalnoVexAddPersonActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        IdBankScanTransActivity.OcrResult it = (IdBankScanTransActivity.OcrResult) o;
        Intrinsics.checkNotNullParameter(it, "it");
        String cardNumber = it.getCardNumber();
        String address = it.getAddress();

        // Only the card number decides success. A non-empty number writes both fields even if the
        // address is empty, and an empty number leaves both fields untouched.
        if ((cardNumber.length() > 0 ? 1 : 0) != 0) {
            ((UnitInputLayout) this.activity.getBinding().idCardInput).setText(cardNumber);
            ((UnitInputLayout) this.activity.getBinding().addressInput).setText(address);
        } else {
            ToastHelper.Companion.showError("身份证识别失败");
        }
        return Unit.INSTANCE;
    }
}
