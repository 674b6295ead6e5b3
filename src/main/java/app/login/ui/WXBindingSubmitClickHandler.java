/*
 * Submit button handler of the binding screen. It queries the surveyor by the typed code by
 * posting a SlectSurByUserCodeRequest, holding the code and the WeChat openid, to
 * surveyorQueryInput, whose switchMap produces bindingResult.
 */
package app.login.ui;

import android.text.TextUtils;
import android.widget.Button;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.SlectSurByUserCodeRequest;
import com.dalverio.survey.ui.components.login.WXBindingActivity;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class WXBindingSubmitClickHandler extends Lambda implements Function1 {
    public final WXBindingActivity activity;

    public WXBindingSubmitClickHandler(WXBindingActivity wXBindingActivity) {
        super(1);
        this.activity = wXBindingActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Button button = (Button) obj;
        Intrinsics.checkNotNullParameter(button, "it");
        WXBindingActivity wXBindingActivity = this.activity;
        int companion = WXBindingActivity.companionId;
        WXBindingViewModel viewModel = wXBindingActivity.getViewModel();
        // String.valueOf turns a missing openid into the text "null", so the request never carries
        // a null openid.
        String openId = String.valueOf(this.activity.getViewModel().surveyorWechatOpenId.getValue());
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(openId, "openid");
        String value = viewModel.surveyorSnInput.getValue();
        // TextUtils.isEmpty is true for both null and "". Either case shows the user-code hint and
        // posts nothing.
        if (TextUtils.isEmpty(value)) {
            ToastHelper.Companion.showErrorRes(R.string.login_username_hint);
        } else {
            viewModel.surveyorQueryInput.setValue(new SlectSurByUserCodeRequest(String.valueOf(value), openId));
        }
        return Unit.INSTANCE;
    }
}
