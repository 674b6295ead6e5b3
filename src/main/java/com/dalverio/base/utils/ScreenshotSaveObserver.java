/*
 * Reacts to a Boolean save outcome: true runs the stored callback, and false shows an error toast.
 */
package com.dalverio.base.utils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ScreenshotSaveObserver implements Observer {
    public final Function0 callBack;

    public ScreenshotSaveObserver(Function0 callBack, int variant) {
        this.callBack = callBack;
    }

    @Override
    public final void onChanged(Object obj) {
        Function0 callBack = this.callBack;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        // A null value fails this check and throws before either branch runs.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            callBack.invoke();
        } else {
            ToastUtils2.Companion.showError("截图保存失败!");
        }
    }
}
