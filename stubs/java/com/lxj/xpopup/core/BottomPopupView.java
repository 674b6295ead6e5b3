/*
 * Stand-in for XPopup's BottomPopupView (com.lxj.xpopup, served only from JitPack): a popup whose
 * body (bottomPopupContainer, holding the getImplLayoutId() layout) spans the bottom of the window.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    public FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = addBodyContainer(Gravity.BOTTOM, true);
    }

    @Override
    public void initPopupContent() {
        addInnerContent(bottomPopupContainer);
    }

    @Override
    public View getPopupContentView() {
        return bottomPopupContainer;
    }
}
