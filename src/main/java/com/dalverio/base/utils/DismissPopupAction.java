package com.dalverio.base.utils;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import checks.NullChecks;
import core.UnitValue;
import functions.OneArgFunction;
import lambdas.LambdaBase;

public final class DismissPopupAction extends LambdaBase implements OneArgFunction {
    public static final DismissPopupAction INSTANCE = new DismissPopupAction();

    public DismissPopupAction() {
        super(1);
    }

    /**
     * The argument must be a CenterPopupView, or the cast throws. Calls d() on it and returns
     * Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        BasePopupView view = (CenterPopupView) obj;
        NullChecks.checkNotNullParameter(view, "it");
        view.d();
        return UnitValue.INSTANCE;
    }
}
