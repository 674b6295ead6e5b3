/*
 * Handles a QR scan result passed in as a Map, read by its "url" and "code" keys through
 * CommonUtils.orDefaultEmpty. HomeFunction.BarCode stores a new instance in
 * QrScanActivity.resultCallback, and invoke always returns Unit. A map value that is not a
 * CharSequence throws ClassCastException.
 */
package com.dalverio.survey.ui.components.main;

import android.content.Context;

import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;

import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BarCodeResultCallback extends Lambda implements Function1 {
    public final Context context;

    public BarCodeResultCallback(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        Map it = (Map) o;
        String url = CommonUtils.orDefaultEmpty((CharSequence) it.get("url"), null, 1);
        String imgUrl = CommonUtils.orDefaultEmpty((CharSequence) it.get("code"), null, 1);
        // no code in the scan result: open the url directly
        if (imgUrl.length() == 0) {
            WebViewActivity.Companion.start(this.context, url, "");
        } else {
            // The code value goes through f_2.o before it reaches the popup, while the url is
            // passed as read.
            PopupUtilsKt.showOcrPopup(this.context, com.blankj.utilcode.util.f_2.o(imgUrl), url);
        }
        return Unit.INSTANCE;
    }
}
