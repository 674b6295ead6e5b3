/*
 * Receives an IdBankScanTransActivity.OcrResult and shows its result field in the OCR popup for
 * the stored context, with an empty third argument. BarCodeResultCallback passes the scanned url
 * in that position. Any other argument type throws ClassCastException, and the method always
 * returns Unit.
 */
package com.dalverio.survey.ui.components.main;

import android.content.Context;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.PopupUtilsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanResultCallback extends Lambda implements Function1 {
    public final Context context;

    public ScanResultCallback(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        IdBankScanTransActivity.OcrResult it = (IdBankScanTransActivity.OcrResult) o;
        PopupUtilsKt.showOcrPopup(this.context, it.result, "");
        return Unit.INSTANCE;
    }
}
