/*
 * Copies a photo view's zoom and pan state onto the owning popup's snapshot view whenever the
 * photo's matrix changes, so the snapshot mirrors the on-screen transform.
 */
package com.dalverio.base.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import com.lxj.xpopup.photoview.OnMatrixChangedListener;

public final class PhotoMatrixListener implements OnMatrixChangedListener {
    public final AVICImageViewerPopupView owner;
    public final PhotoView photoView;

    public PhotoMatrixListener(AVICImageViewerPopupView view, PhotoView photoView) {
        this.owner = view;
        this.photoView = photoView;
    }

    /**
     * 该方法监听控件的放大，缩小，位移等事件
     *
     * @param rect 变化后的显示区域
     */
    @Override
    public final void onMatrixChanged(RectF rect) {
        ImageViewerPopupView owner = this.owner;
        PhotoView photoView = this.photoView;
        v8.e_2.h(owner, "this$0");
        int defaultIndex = AVICImageViewerPopupView.DEFAULT_INDEX;
        // Without a snapshot view there is nothing to mirror, and the change is ignored.
        if (owner.snapshotView != null) {
            // The matrix is copied into a new object so the snapshot holds its own values instead
            // of the photo view's live supplementary matrix, which keeps changing during gestures;
            // the rect argument is not used.
            Matrix matrix = new Matrix();
            matrix.set(photoView.attacher.suppMatrix);
            owner.snapshotView.setSuppMatrix(matrix);
        }
    }
}
