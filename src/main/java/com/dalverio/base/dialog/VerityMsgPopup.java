/*
 * A centered popup that collects a six-digit SMS verification code. onCreate sets the title and a
 * hint that shows the phone number with its middle digits masked. It then binds the cancel,
 * confirm and send-code views and attaches click handlers to them. Sending sets the button text to
 * "发送中" as a busy marker and passes the popup to requestMsgCode. Confirming checks that the code
 * has six characters before passing it to sureClick. Cancelling dismisses the popup and then calls
 * cancelClick if it is present.
 */
package com.dalverio.base.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import coroutines.Dispatchers;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.base.view.UnitInputLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

import app.api.Networks;

import popup.VerityMsgPopupRequestKt;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class VerityMsgPopup extends CenterPopupView {

    /**
     * Set once by the constructor; apart from its getter, no method of this class reads
     * lifecycleOwner.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * Shown masked in the hint; onCreate slices it from index 7, so it must have at least seven
     * characters.
     */
    public final String phoneNumber;
    public final String title;
    public final String userCode;

    /**
     * May be null; CancelClick checks for null and calls it only after the popup has been
     * dismissed.
     */
    public final Function0<Unit> cancelClick;

    /**
     * Receives the entered code, and only when it is exactly six characters long.
     */
    public final Function1<String, Unit> sureClick;

    /**
     * Bound in onCreate; getTvCancel, getTvConfirm and getInputMobileCode throw if they are read
     * before that.
     */
    public TextView tvCancel;

    public TextView tvConfirm;

    public TextView btnQueryMobileCode;

    public UnitInputLayout inputMobileCode;

    public static final int zero;

    static {
        zero = 0;
    }

    /**
     * The cast of sureClick is unchecked but sound: a function that accepts any supertype of
     * String also accepts a String.
     */
    public VerityMsgPopup(Context context, LifecycleOwner lifecycleOwner, String title, String userCode, String phoneNumber, Function0<Unit> cancelClick, Function1<? super String, Unit> sureClick) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
        this.title = title;
        this.userCode = userCode;
        this.phoneNumber = phoneNumber;
        this.cancelClick = cancelClick;
        this.sureClick = (Function1<String, Unit>) sureClick;
    }

    public final LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUserCode() {
        return userCode;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final Function0<Unit> getCancelClick() {
        return cancelClick;
    }

    public final Function1<String, Unit> getSureClick() {
        return sureClick;
    }

    @Override
    public int getImplLayoutId() {
        // The layout must contain every id that onCreate looks up, because a missing view leads to
        // an exception there.
        return com.dalverio.survey.R.layout.dialog_verify_msg;
    }

    @Override
    public void onCreate() {
        ((TextView)this.findViewById(com.dalverio.survey.R.id.tv_title)).setText((CharSequence)this.title);
        // Example: 13812345678 becomes 138****5678, made of characters 0–2, four stars, then index
        // 7 to the end. A number shorter than seven characters makes append throw
        // IndexOutOfBoundsException.
        String phone = this.phoneNumber;
        // Hide the middle digits of the phone number
        ((TextView)this.findViewById(com.dalverio.survey.R.id.msgVerifyHint)).setText((CharSequence)("点击下方发送按钮，短信会发送到"
                + new StringBuilder().append(phone, 0, 3).append("****").append(phone, 7, phone.length()).toString()));
        TextView view = this.findViewById(com.dalverio.survey.R.id.tvCancel);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tvCancel)");
        this.setTvCancel(view);
        view = this.findViewById(com.dalverio.survey.R.id.tvConfirm);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tvConfirm)");
        this.setTvConfirm(view);
        view = this.findViewById(com.dalverio.survey.R.id.btnQueryMobileCode);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.btnQueryMobileCode)");
        this.btnQueryMobileCode = view;
        UnitInputLayout inputLayout = this.findViewById(com.dalverio.survey.R.id.inputMobileCode);
        Intrinsics.checkNotNullExpressionValue(inputLayout, "findViewById(R.id.inputMobileCode)");
        this.setInputMobileCode(inputLayout);
        // The length filter caps typing at six characters, the same length ConfirmClick requires.
        // The later setInputType call replaces this one, so 144 is the type in effect.
        this.getInputMobileCode().getEditView().setInputType(2);
        this.getInputMobileCode().getEditView().setFilters(new InputFilter[]{(InputFilter) (new InputFilter.LengthFilter(6))});
        this.getInputMobileCode().getEditView().setInputType(144);
        TextView button = this.btnQueryMobileCode;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnQueryMobileCode");
        }

        // The button text doubles as the busy flag. This class never sets it back, so further taps
        // do nothing until other code changes the text.
        final class SendCodeClick extends Lambda implements Function1 {
            SendCodeClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                TextView clicked = (TextView) o;
                Intrinsics.checkNotNullParameter(clicked, "it");
                // Ignore taps while a code request is already running
                if (!Intrinsics.areEqual(clicked.getText(), "发送中")) {
                    clicked.setText("发送中");
                    VerityMsgPopup popup = VerityMsgPopup.this;
                    VerityMsgPopupRequestKt.requestMsgCode(popup);
                }
                return Unit.INSTANCE;
            }
        }

        // Reads the input when the click happens, not when onCreate runs.
        final class ConfirmClick extends Lambda implements Function1 {
            ConfirmClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TextView) o, "it");
                VerityMsgPopup popup = VerityMsgPopup.this;
                String code = popup.getInputMobileCode().getEditView().getText().toString();
                // Only the length is checked, not the characters. For example, "12345" shows the
                // toast, sureClick is not called and the popup stays open.
                if (code.length() != 6) {
                    ToastUtils.showShort("短信验证码长度必须位6位！");
                } else {
                    // This class does not dismiss the popup after a valid code is confirmed.
                    popup.sureClick.invoke(code);
                }
                return Unit.INSTANCE;
            }
        }

        final class CancelClick extends Lambda implements Function1 {
            CancelClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((TextView) o, "it");
                // Because dismiss runs first, the popup is already closing when cancelClick runs.
                VerityMsgPopup.this.dismiss();
                Function0<Unit> cancel = VerityMsgPopup.this.getCancelClick();
                if (cancel != null) {
                    cancel.invoke();
                }
                return Unit.INSTANCE;
            }
        }

        ViewUtilsKt.setThrottledClickDefault(button, 0L, new SendCodeClick(), 1);
        ViewUtilsKt.setThrottledClickDefault(this.getTvConfirm(), 0L, new ConfirmClick(), 1);
        ViewUtilsKt.setThrottledClickDefault(this.getTvCancel(), 0L, new CancelClick(), 1);
    }

    /**
     * Throws UninitializedPropertyAccessException if onCreate has not yet bound the view.
     */
    public final TextView getTvCancel() {
        TextView result = this.tvCancel;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
        }

        return result;
    }

    public final void setTvCancel(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.tvCancel = view;
    }

    public final TextView getTvConfirm() {
        TextView result = this.tvConfirm;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvConfirm");
        }

        return result;
    }

    public final void setTvConfirm(TextView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.tvConfirm = view;
    }

    public final UnitInputLayout getInputMobileCode() {
        UnitInputLayout result = this.inputMobileCode;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputMobileCode");
        }

        return result;
    }

    public final void setInputMobileCode(UnitInputLayout layout) {
        Intrinsics.checkNotNullParameter(layout, "<set-?>");
        this.inputMobileCode = layout;
    }

}
