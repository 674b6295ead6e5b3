/*
 * Confirm action of the WeChat binding screen. It calls WXBindingViewModel.submitBinding, which
 * validates the typed surveyor code and password and then posts the binding request.
 */
package app.login.ui;

import com.dalverio.survey.ui.components.login.WXBindingActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WXBindingConfirmHandler extends Lambda implements Function0 {
    public final WXBindingActivity activity;

    public WXBindingConfirmHandler(WXBindingActivity wXBindingActivity) {
        super(0);
        this.activity = wXBindingActivity;
    }

    @Override
    public Object invoke() {
        WXBindingActivity wXBindingActivity = this.activity;
        int companion = WXBindingActivity.companionId;
        wXBindingActivity.getViewModel().submitBinding();
        return Unit.INSTANCE;
    }
}
