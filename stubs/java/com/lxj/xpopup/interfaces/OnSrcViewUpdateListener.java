/*
 * Stand-in for XPopup's OnSrcViewUpdateListener (com.lxj.xpopup, served only from JitPack): told
 * when the image viewer moves to another page, so the caller can name that page's source view.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
