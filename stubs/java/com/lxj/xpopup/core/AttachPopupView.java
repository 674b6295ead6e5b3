/*
 * Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, served only from JitPack): a popup shown next
 * to a view. The app only tells it apart by type; its body (attachPopupContainer) is placed at the
 * top of the window.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AttachPopupView extends BasePopupView {
    public FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = addBodyContainer(Gravity.TOP | Gravity.CENTER_HORIZONTAL, false);
    }

    @Override
    public void initPopupContent() {
        addInnerContent(attachPopupContainer);
    }

    @Override
    public View getPopupContentView() {
        return attachPopupContainer;
    }
}
