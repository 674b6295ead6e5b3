/*
 * Shows the verification-code popup when a login needs a second check. The text given to the
 * constructor holds a label and a phone number separated by "!". The label becomes the popup title
 * and the number is shown inside the popup. Confirming runs LoginVerifyCodeHandler, which
 * resubmits the pending LoginRequest with the typed code.
 */
package app.login.ui;

import com.dalverio.base.dialog.VerityMsgPopup;
import com.dalverio.survey.logic.model.request.LoginRequest;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import com.lxj.xpopup.core.PopupInfo;

import kotlin.text.StringsKt;

public final class LoginVerifyPopupHandler extends Lambda implements Function1 {
    public final LoginActivity activity;
    public final String phoneNumber;

    public LoginVerifyPopupHandler(String str, LoginActivity loginActivity) {
        super(1);
        this.phoneNumber = str;
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        // For "Phone!1234", split gives ["Phone", "1234"]. Text without "!" leaves a single
        // element, and get(1) then throws IndexOutOfBoundsException.
        List<String> split = StringsKt.split(this.phoneNumber, new String[]{"!"}, false, 0);
        String str = split.get(1);
        LoginActivity loginActivity = this.activity;
        int companion = LoginActivity.companionId;
        LoginRequest value = loginActivity.getViewModel().loginRequestInput.getValue();
        if (value != null) {
            LoginActivity popupOwner = this.activity;
            // The title is the label followed by "校验" (verification), e.g. "Phone校验".
            String title = StringsKt.replace(split.get(0), "!", "", false) + "校验";
            String userCode = value.getUserCode();
            LoginVerifyCodeHandler loginVerifyCodeHandler = new LoginVerifyCodeHandler(this.activity, value);
            Intrinsics.checkNotNullParameter(popupOwner, "<this>");
            Intrinsics.checkNotNullParameter(popupOwner, "lifecycleOwner");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(userCode, "userCode");
            Intrinsics.checkNotNullParameter(str, "phoneNumber");
            Intrinsics.checkNotNullParameter(loginVerifyCodeHandler, "sureClick");
            PopupInfo popupOptions = new PopupInfo();
            // Neither the back button nor a touch outside dismisses the popup, so it closes only
            // through its own controls.
            Boolean bool = Boolean.FALSE;
            popupOptions.isDismissOnBackPressed = bool;
            popupOptions.isDismissOnTouchOutside = bool;
            BasePopupView popupView = new VerityMsgPopup(popupOwner, popupOwner, title, userCode, str, null, loginVerifyCodeHandler);
            popupView.popupInfo = popupOptions;
            popupView.show();
            return Unit.INSTANCE;
        }
        // With no submitted request there is nothing to resubmit, so the label text becomes the
        // exception message.
        throw rethrow(new Exception(split.get(0)));
    }

    // Throws a checked exception without declaring it, as the Kotlin source does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
