package com.dalverio.base.utils;

import android.view.View;

/**
 * Click handler that calls d() on the popup it was created with.
 */
public final class PopupDismissListener implements View.OnClickListener {
    public final AVICImageViewerPopupView popup;

    public PopupDismissListener(AVICImageViewerPopupView view) {
        this.popup = view;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        AVICImageViewerPopupView popup = this.popup;
        v8.e_2.h(popup, "this$0");
        popup.dismiss();
    }
}
