/*
 * Stand-in for XPopup's entry point (com.lxj.xpopup, served only from JitPack): XPopup.Builder hands
 * a custom popup the settings it was built with.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /** The popup given to asCustom shows in the window of its own context. */
        public Builder(Context context) {
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
