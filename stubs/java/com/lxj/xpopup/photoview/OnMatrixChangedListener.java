/*
 * Stand-in for XPopup's photoview OnMatrixChangedListener (com.lxj.xpopup, served only from
 * JitPack): the shown area of a PhotoView after a zoom or a pan.
 */
package com.lxj.xpopup.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
