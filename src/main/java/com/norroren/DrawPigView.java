/*
 * Draws on the UI thread from state that other threads set. result and infoText are volatile
 * fields written directly. showFocus stores the ring's position and state, then calls
 * postInvalidate, so it can be called off the UI thread. onDraw scales each box from its frame
 * size to the view size, then draws the text and the ring.
 */
package com.norroren;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

/**
 * Overlay above the camera preview: draws the boxes of the last analysed frame (the pig in green,
 * the reference object in yellow), the result text, and the focus ring while focusing (white),
 * after focusing (green) or when focusing failed (red).
 */
public class DrawPigView extends View {
    /** Result of the last analysed frame; set from the analysis thread. */
    public volatile AnalysisResult result;
    /** Text shown at the top of the overlay. */
    public volatile String infoText = "";

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float focusX;
    private float focusY;
    /** -1 focusing, 1 focused, 0 failed; no ring before the first call. */
    private int focusState = Integer.MIN_VALUE;

    public DrawPigView(Context context) {
        this(context, null);
    }

    public DrawPigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(16 * density);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(2 * density);
    }

    /** Shows the focus ring at (x, y): state -1 while focusing, 1 when focused, 0 when it failed. */
    public void showFocus(float x, float y, int state) {
        focusX = x;
        focusY = y;
        focusState = state;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read once, so the boxes of one frame are drawn even if another thread replaces result
        // mid-draw.
        AnalysisResult current = result;
        if (current != null) {
            for (Pair<Integer, PigRect> item : current.data) {
                PigRect rect = item.second;
                // Boxes without a frame size are skipped, which also avoids dividing by zero.
                if (rect == null || rect.frameWidth <= 0 || rect.frameHeight <= 0) {
                    continue;
                }
                // For a 1080x1920 view and a 480x640 frame, sx is 2.25 and sy is 3, so a box whose
                // left edge is at 100 is drawn at 225.
                float sx = (float) getWidth() / rect.frameWidth;
                float sy = (float) getHeight() / rect.frameHeight;
                boxPaint.setColor(item.first != null && item.first == 1 ? Color.GREEN : Color.YELLOW);
                canvas.drawRect(rect.left * sx, rect.top * sy, rect.right * sx, rect.bottom * sy, boxPaint);
            }
        }
        String text = infoText;
        if (text != null && !text.isEmpty()) {
            // Drawn one text size in from the left, with its baseline two text sizes from the top.
            canvas.drawText(text, textPaint.getTextSize(), textPaint.getTextSize() * 2, textPaint);
        }
        if (focusState != Integer.MIN_VALUE) {
            // Any state other than 1 or 0 draws white.
            focusPaint.setColor(focusState == 1 ? Color.GREEN : focusState == 0 ? Color.RED : Color.WHITE);
            // The radius is a tenth of the shorter side: 108 pixels on a view 1080 wide.
            canvas.drawCircle(focusX, focusY, Math.min(getWidth(), getHeight()) / 10f, focusPaint);
        }
    }
}
