/*
 * Writes the scan type and recognition type into the launch intent as "type" and "recogType"
 * extras, which IdBankScanTransActivity.onCreated reads back.
 */
package com.dalverio.base.utils;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

public final class RecognizeIntentSetter implements Utils.Consumer {
    public final int recogType;
    public final int type;

    public RecognizeIntentSetter(int type, int recogType) {
        this.type = type;
        this.recogType = recogType;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        int recogType = this.recogType;
        Intent intent = (Intent) obj;
        intent.putExtra("type", type);
        intent.putExtra("recogType", recogType);
    }
}
