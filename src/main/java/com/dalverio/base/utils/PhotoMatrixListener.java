package com.dalverio.base.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import ma.c_2;

/**
 * Keeps the popup's D view in step with the PhotoView's zoom and pan.
 */
public final class PhotoMatrixListener implements c_2 {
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
        if (owner.D != null) {
            // The matrix values are copied into a new Matrix, so later changes to the PhotoView do
            // not alter what D holds. Nothing happens while D is null.
            Matrix matrix = new Matrix();
            matrix.set(photoView.a_5.m);
            owner.D.setSuppMatrix(matrix);
        }
    }
}
