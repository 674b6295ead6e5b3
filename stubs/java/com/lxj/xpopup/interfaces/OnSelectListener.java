/*
 * Stand-in for XPopup's OnSelectListener (com.lxj.xpopup, served only from JitPack): the row picked
 * in a list popup, with its text.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
