/*
 * Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, served only from JitPack): a popup whose
 * body (centerPopupContainer, holding the getImplLayoutId() layout) sits in the middle of the window.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public FrameLayout centerPopupContainer;
    /** The getImplLayoutId() layout once inflated into centerPopupContainer. */
    public View contentView;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = addBodyContainer(Gravity.CENTER, false);
    }

    @Override
    public void initPopupContent() {
        addInnerContent(centerPopupContainer);
        contentView = implView;
    }

    @Override
    public View getPopupContentView() {
        return centerPopupContainer;
    }
}
