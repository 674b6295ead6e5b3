/*
 * Shows a UVC camera preview on a vertically flipped TextureView, and can size itself to 16:9
 * inside its parent. The CameraController is assigned from outside through the public camera
 * field. The pause, resume, release and open-check calls all act through that controller.
 * captureBitmap copies the current texture and mirrors it with the view's own scale, so the image
 * matches what is shown on screen.
 */
package com.dalverio.usb.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import uvccamera.CameraController;

import com.serenegiant.usb.UVCCamera;

import camerasize.PreviewSize;

import styleable.StyleableAttrs;

public class UVCCameraW16H9TextureView extends TextureView {
    public boolean disableRatio = false;
    public CameraController camera;

    /**
     * When XML attributes are given, disableRatio comes from index 0 of
     * StyleableAttrs.textureViewAttrs and defaults to false. Without attributes, ratio locking is
     * switched off.
     */
    public UVCCameraW16H9TextureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.textureViewAttrs);
            disableRatio = ta.getBoolean(0, false);
            ta.recycle();
        } else {
            disableRatio = true;
        }

        setOpaque(false);
        setRotation(0);
        setScaleX(1f);
        // A Y scale of -1 flips the preview upside down. captureBitmap reads this scale back so
        // the capture gets the same flip.
        setScaleY(-1f);
    }

    public Bitmap captureBitmap() {
        if (getVisibility() != View.VISIBLE) return null;
        // Returns null while the view is not visible or while no UVC camera is attached.
        if (camera == null || camera.uvcCamera == null) return null;
        PreviewSize previewSize = camera.getPreviewSize();
        // The larger side is used as width and the smaller as height, so the capture is always
        // landscape. For example, a preview size reported as 720x1280 gives a 1280x720 bitmap.
        int width = Math.max(previewSize.width, previewSize.height);
        int height = Math.min(previewSize.width, previewSize.height);
        Bitmap bitmap = getBitmap(width, height);
        if (bitmap == null) return null;
        //新建一个矩阵
        Matrix m = new Matrix();
        // 按视图的缩放镜像原图
        m.postScale(getScaleX(), getScaleY());
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, m, false);
    }

    public boolean isOpened() {
        return camera != null && camera.uvcCamera != null;
    }

    public void pausePreview() {
        if (camera == null) return;
        // Locks the controller, then its lock object, in the same order as resumePreview. The
        // handler is paused before the camera's preview is stopped.
        synchronized (camera) {
            synchronized (camera.lock) {
                if (camera.previewHandler != null) camera.previewHandler.pause();
                if (camera.uvcCamera != null) camera.uvcCamera.stopPreview();
            }
        }
    }

    public void resumePreview() {
        if (camera == null) return;
        synchronized (camera) {
            synchronized (camera.lock) {
                if (camera.previewHandler != null) camera.previewHandler.resume();
                if (camera.uvcCamera != null) camera.uvcCamera.startPreview();
            }
        }
    }

    public void release() {
        if (camera != null) camera.release();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (disableRatio) {
            return;
        }
        // The parent must be a View, because its measured size is the bounding box for the 16:9
        // fit.
        View parentView = (View) getParent();
        int w = parentView.getMeasuredWidth();
        int h = parentView.getMeasuredHeight();
        //锁定长宽比
        int newH = w * 9 / 16;
        if (newH > h) {
            Log.d("dev-usbcamera", "测量宽度：" + h * 16 / 9 + "测量高度" + h);
            setMeasuredDimension(h * 16 / 9, h);
        } else {
            Log.d("dev-usbcamera", "测量宽度：" + w + "测量高度" + newH);
            setMeasuredDimension(w, newH);
        }
    }
}
