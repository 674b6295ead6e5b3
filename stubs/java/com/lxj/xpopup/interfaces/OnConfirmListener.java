/*
 * Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup, served only from JitPack): the confirm
 * button of a confirm popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
