/*
 * Stand-in for XPopup's PopupInfo (com.lxj.xpopup, served only from JitPack): the settings a popup
 * is shown with. Fields are the ones the app sets; 0 means "not set" for the sizes.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = Boolean.TRUE;
    public Boolean isDismissOnTouchOutside = Boolean.TRUE;
    public Boolean isHasShadowBg = Boolean.TRUE;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    /** Corner radius of the popup body in px. */
    public int popupRadius;
    public PopupPosition popupPosition;
}
