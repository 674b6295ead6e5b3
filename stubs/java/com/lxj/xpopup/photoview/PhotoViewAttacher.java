/*
 * Stand-in for XPopup's photoview PhotoViewAttacher (com.lxj.xpopup, served only from JitPack): keeps
 * a PhotoView's image fitted to the view (base matrix) times the user's zoom and pan (suppMatrix).
 * Pinch zooms between 1x and 3x, a drag pans a zoomed image; after each change the listener gets the
 * shown rectangle, and isTopEnd/isBottomEnd tell whether the image's top/bottom edge is in view.
 */
package com.lxj.xpopup.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MAX_SCALE = 3f;

    public final Matrix suppMatrix = new Matrix();
    public boolean isTopEnd = true;
    public boolean isBottomEnd = true;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnMatrixChangedListener matrixChangeListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getScale();
                float factor = detector.getScaleFactor();
                // Each pinch step is clamped to 1x..3x here, while the library's attacher lets a
                // pinch overshoot its limits and animates back into range on release.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                suppMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                checkAndApply();
                return true;
            }
        });
        // Only drag-to-pan here, while the library's attacher also zooms on a double tap and keeps
        // a fling moving after the finger lifts.
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    checkAndApply();
                }
                return true;
            }
        });
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        this.matrixChangeListener = listener;
    }

    public void setSuppMatrix(Matrix matrix) {
        suppMatrix.set(matrix);
        checkAndApply();
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            displayRect.setEmpty();
        } else {
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            drawMatrix.mapRect(displayRect);
        }
        return displayRect;
    }

    /** Refits the image after the view or its drawable changed. */
    public void update() {
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        int viewW = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewH = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewW > 0 && viewH > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewW, viewH), Matrix.ScaleToFit.CENTER);
        }
        checkAndApply();
    }

    private void checkAndApply() {
        RectF rect = getDisplayRect();
        int viewH = imageView.getHeight();
        int viewW = imageView.getWidth();
        if (!rect.isEmpty()) {
            float dx = 0;
            float dy = 0;
            if (rect.height() <= viewH) {
                dy = (viewH - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewH) {
                dy = viewH - rect.bottom;
            }
            if (rect.width() <= viewW) {
                dx = (viewW - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewW) {
                dx = viewW - rect.right;
            }
            suppMatrix.postTranslate(dx, dy);
            rect = getDisplayRect();
            isTopEnd = rect.top >= -0.5f;
            isBottomEnd = rect.bottom <= viewH + 0.5f;
        }
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(drawMatrix);
        if (matrixChangeListener != null && !rect.isEmpty()) {
            matrixChangeListener.onMatrixChanged(new RectF(rect));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This stub never calls the parent, while the library asks the parent not to intercept on
        // touch-down and hands the gesture back to it at the image's edge.
        if (imageView.getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Here every lift at 1x clicks, even after a drag, while the library clicks only on a
        // confirmed single tap, zoomed or not.
        if (event.getAction() == MotionEvent.ACTION_UP && getScale() <= 1f) {
            v.performClick();
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }
}
