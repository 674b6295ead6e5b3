/*
 * Stand-in for XPopup's PositionPopupView (com.lxj.xpopup, served only from JitPack): a popup at a
 * side of the window. The app only tells it apart by type; the body (positionPopupContainer) takes
 * the side named by popupInfo.popupPosition, centred when none is named.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PositionPopupView extends BasePopupView {
    public FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = addBodyContainer(Gravity.CENTER, false);
    }

    @Override
    public void initPopupContent() {
        addInnerContent(positionPopupContainer);
        if (popupInfo != null && popupInfo.popupPosition != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) positionPopupContainer.getLayoutParams();
            switch (popupInfo.popupPosition) {
                case Left:
                    lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    break;
                case Right:
                    lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                    break;
                case Top:
                    lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    break;
                default:
                    lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    break;
            }
            positionPopupContainer.setLayoutParams(lp);
        }
    }

    @Override
    public View getPopupContentView() {
        return positionPopupContainer;
    }
}
