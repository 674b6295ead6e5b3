/*
 * One-argument callback that dismisses the popup it receives and returns Unit. The argument is
 * cast to CenterPopupView first, so any other type throws ClassCastException before the dismiss.
 */
package com.dalverio.base.utils;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissPopupAction extends Lambda implements Function1 {
    public static final DismissPopupAction INSTANCE = new DismissPopupAction();

    public DismissPopupAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BasePopupView view = (CenterPopupView) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        view.dismiss();
        return Unit.INSTANCE;
    }
}
