/*
 * Center popup with a text field prefilled from text and hint, plus cancel and confirm buttons.
 * Confirm passes the field's current text and the popup itself to confirmListener, then closes
 * unless dismissOnConfirm is false. Cancel only closes. Set text, hint and the listener before the
 * popup is created, or call fillInput again afterwards.
 */
package com.dalverio.base.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;

import jc.m_2;

import sc.p_2;

public final class InputPopup extends CenterPopupView {

    @NonNull
    public String text = "";
    @NonNull
    public String hint = "";
    public boolean dismissOnConfirm = true;

    /**
     * Receives the typed text and this popup, so with dismissOnConfirm false a listener can reject
     * the input and keep the popup open.
     */
    @Nullable
    public kotlin.jvm.functions.Function2<? super String, ? super BasePopupView, kotlin.Unit> confirmListener;

    public InputPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_input;
    }

    @Override
    public int getMaxHeight() {
        // The integer math multiplies first: a 1080-pixel width gives 3240 / 5 = 648.
        return ScreenUtils.getScreenWidth() * 3 / 5;
    }

    @Override
    public int getPopupHeight() {
        return ScreenUtils.getScreenWidth() * 3 / 5;
    }

    @Override
    public void onCreate() {
        fillInput();
        ViewUtilsKt.setThrottledClickDefault(findViewById(R.id.tv_cancel), 0L, it -> {
            dismiss();
            return m_2.a;
        }, 1);
        ViewUtilsKt.setThrottledClickDefault(findViewById(R.id.tv_confirm), 0L, it -> {
            // KeyboardUtils.showSoftInput runs on the field before the listener sees the text.
            KeyboardUtils.showSoftInput(findViewById(R.id.etInput));
            if (null != confirmListener) {
                confirmListener.invoke(((EditText) this.findViewById(R.id.etInput)).getText().toString(), this);
            }
            if (dismissOnConfirm) {
                dismiss();
            }
            return m_2.a;
        }, 1);
    }

    /**
     * The null check makes a call before the layout is inflated do nothing. The selection goes to
     * text.length(), for example 3 for "abc", which leaves the cursor after the prefilled text.
     */
    public final void fillInput() {
        if (findViewById(R.id.etInput) != null) {
            ((EditText) this.findViewById(R.id.etInput)).setText(text);
            ((EditText) this.findViewById(R.id.etInput)).setHint(hint);
            ((EditText) this.findViewById(R.id.etInput)).setSelection(text.length());
        }
    }

}
