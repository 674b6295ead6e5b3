/*
 * Center popup that previews a screenshot and offers a share button, animated with
 * ScaleAlphaAnimator on its content view. Pressing share closes this popup. When imageUri is set,
 * it then opens a SharePopup bottom sheet for that Uri.
 */
package com.dalverio.base.dialog;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.ScreenUtils;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;

import com.lxj.xpopup.core.PopupInfo;

import jc.m_2;

/**
 * 截图弹窗
 */
public final class ScreenShotPopup extends CenterPopupView {

    /**
     * Must be set before the share button is pressed. If it is still null, the press only closes
     * the popup.
     */
    public Uri imageUri;

    public ScreenShotPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_screen_shot;
    }

    /**
     * Maximum, minimum and popup width all return ScreenUtils.getScreenHeight(), so the width stays fixed at that value.
     */
    @Override
    public int getMaxWidth() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public int getMinimumWidth() {
        return ScreenUtils.getScreenHeight();
    }

    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenHeight();
    }

    @Nullable
    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(this.getPopupContentView(), 11);
    }

    @Override
    public void onCreate() {
        ViewUtilsKt.setThrottledClickDefault(findViewById(R.id.btnShare), 0L, it -> {
            // Closing comes first, and the SharePopup is then built as a separate popup with a
            // fresh PopupInfo and this popup's context.
            dismiss();
            if (imageUri != null) {
                getContext();
                PopupInfo popupInfo = new PopupInfo();
                BasePopupView sharePopup = new SharePopup(getContext(), imageUri);
                boolean isCenter = sharePopup instanceof CenterPopupView;
                sharePopup.popupInfo = popupInfo;
                sharePopup.show();
            }
            return m_2.a;
        }, 1);
    }
}
