/*
 * Records finger strokes into one Path and draws it. onTouchEvent starts a subpath on down,
 * appends quadratic segments on move and up, then asks for a redraw, and onDraw strokes the path
 * with a lazily built paint. The paint reads strokeWidth and strokeColor only when first used, so
 * changing them after the first draw does not reach it. getSignBitmap draws the whole view into a
 * new bitmap of the view's size.
 */
package com.dalverio.base.view;

import android.graphics.Paint;
import android.view.View;

/**
 * 一个用于在屏幕上绘制手写签名的自定义视图。
 */
public final class SignatureView extends View {


    public final kotlin.Lazy paintLazy;

    {
        this.paintLazy = kotlin.LazyKt.lazy(new SignatureView.PaintSupplier());
    }

    private final android.graphics.Paint getPaint() {
        return (android.graphics.Paint) paintLazy.getValue();
    }


    /**
     * Every stroke is added to this single path; nothing in this class clears it.
     */
    public android.graphics.Path path;

    public int strokeWidth;

    public int strokeColor;

    public float lastX;

    public float lastY;

    public SignatureView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        this.path = new android.graphics.Path();
        this.strokeWidth = 10;
        this.strokeColor = -16777216;
    }

    @android.annotation.SuppressLint
            ({
                    "ClickableViewAccessibility"
            })

    @java.lang.Override

    public boolean onTouchEvent(android.view.MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        // The parent is told not to intercept, so a scrolling container does not take over the
        // stroke.
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        // Action codes: 0 is DOWN, 1 is UP and 2 is MOVE; any other action only triggers a redraw.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    float x = event.getX();
                    float y = event.getY();
                    float lastX2 = this.lastX;
                    float lastY2 = this.lastY;
                    float dx = java.lang.Math.abs(x - lastX2);
                    float dy = java.lang.Math.abs(y - lastY2);
                    // A move under 3 px on both axes is skipped and lastX/lastY stay put, so small
                    // jitter builds up until it passes the threshold.
                    if (dx >= (float) 3 || dy >= (float) 3) {
                        // The previous point is the control point and the midpoint is the end
                        // point, so each segment joins the last one smoothly. For example, last
                        // (10,10) and now (20,14) give quadTo(10,10,15,12).
                        float cX = (x + lastX2) / 2;
                        float cY = (y + lastY2) / 2;
                        this.path.quadTo(lastX2, lastY2, cX, cY);
                        this.lastX = x;
                        this.lastY = y;
                    }
                }
            } else {
                float x = event.getX();
                float y = event.getY();
                float lastX2 = this.lastX;
                float lastY2 = this.lastY;
                float cX = (x + lastX2) / 2;
                float cY = (y + lastY2) / 2;
                // On UP the last segment is added without the threshold check, so the stroke
                // always reaches the lift point's midpoint.
                this.path.quadTo(lastX2, lastY2, cX, cY);
                this.lastX = x;
                this.lastY = y;
            }
        } else {
            float x = event.getX();
            float y = event.getY();
            this.lastX = x;
            this.lastY = y;
            // moveTo starts a new subpath, so separate strokes are not joined by a line.
            this.path.moveTo(x, y);
        }
        postInvalidate();
        return true;
    }

    @java.lang.Override
    public void onDraw(android.graphics.Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.drawPath(this.path, this.getPaint());
    }

    @java.lang.Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.postInvalidate();
    }


    /**
     * 创建并配置用于绘制签名的 [Paint] 对象。
     */

    private final class PaintSupplier extends kotlin.jvm.internal.Lambda<Paint> implements kotlin.jvm.functions.Function0<Paint> {

        PaintSupplier() {
            super(0);
        }

        @java.lang.Override

        public Paint invoke() {
            android.graphics.Paint paint = new android.graphics.Paint();
            SignatureView view = SignatureView.this;
            paint.setAntiAlias(true);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            // strokeWidth and strokeColor are read once, when the lazy first runs.
            paint.setStrokeWidth(view.strokeWidth);
            paint.setColor(view.strokeColor);
            return paint;
        }
    }

    /**
     * 生成并返回当前签名的Bitmap位图。
     */
    public final android.graphics.Bitmap getSignBitmap() {
        // The view must be laid out first, because Bitmap.createBitmap rejects a zero width or
        // height.
        final android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(this.getWidth(), this.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        this.draw(canvas);
        canvas.save();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        return bitmap;
    }
}
