/*
 * Turns a tap in the OCR type list into a card scan and shows what the scan read. onSelect picks
 * the scan type from the tapped position and passes it with recogType to IdBankScanTransActivity.
 * The callback then joins the result lines into one toast.
 */
package com.dalverio.survey.ui.components.main;

import android.content.Context;
import android.text.TextUtils;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.base.utils.ToastHelper;
import com.lxj.xpopup.interfaces.OnSelectListener;

import kotlin.Unit;

/**
 * The OCR tile's type list: the first entry (身份证) starts the ID-card scan (type 101), any other the bank-card
 * scan (type 102); the recognised text is shown when the scan returns.
 */
public final class OcrTypeSelectListener implements OnSelectListener {
    public final Context context;
    public final int recogType;

    public OcrTypeSelectListener(Context context, int recogType) {
        this.context = context;
        this.recogType = recogType;
    }

    @Override
    public void onSelect(int position, String text) {
        int type = position == 0 ? 101 : 102;
        IdBankScanTransActivity.Companion.start(type, recogType, result -> {
            // A null or empty result shows nothing; a result of "a" and "b" shows them on two
            // lines.
            if (result.result != null && !result.result.isEmpty()) {
                ToastHelper.Companion.show(TextUtils.join("\n", result.result));
            }
            // The callback is a Kotlin function type, so from Java it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
