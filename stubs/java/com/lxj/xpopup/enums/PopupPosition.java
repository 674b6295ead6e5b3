/*
 * Stand-in for XPopup's PopupPosition (com.lxj.xpopup, served only from JitPack): the side a
 * positioned popup sits on.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
