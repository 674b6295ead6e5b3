/*
 * Draws a translucent dark mask over the whole view except a centered card-shaped window, with
 * bracket-style lines at its four corners. The vertical flag selects between a wide window and a
 * tall one. onDraw schedules its own next redraw 50 ms later, so the overlay keeps repainting and
 * picks up orientation changes without an explicit invalidate.
 */
package com.minovel.bank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalverio.survey.R;

public class ScanRectView extends View {
    public final Paint strokePaint;
    public final Paint maskPaint;
    /**
     * Length in pixels of each arm of a corner bracket, read from a dimension resource.
     */
    public final int lineLength;

    public boolean vertical = false;

    public ScanRectView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);
        getResources().getDimension(R.dimen.camera_top_margin);
        lineLength = (int) getResources().getDimension(R.dimen.camera_rect_line_length);
        int cornerWidth = (int) getResources().getDimension(R.dimen.camera_rect_lint_width);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.parseColor("#59D4D1"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(cornerWidth);

        Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setColor(Color.parseColor("#59D4D1"));
        cornerPaint.setStrokeWidth(cornerWidth);


        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.parseColor("#66000000"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        int scanRectHeight, scanRectTop, scanRectLeft, scanRectRight, scanRectBottom;

        // Vertical mode: 2% side margins and height = width / 1.6. A 1080-wide view gives left 21,
        // right 1059 and height (int)(1038/1.6) = 648, centered vertically.
        if (vertical) {
            scanRectLeft = (int) (width * 0.02);
            scanRectRight = width - scanRectLeft;
            int scanRectWidth = scanRectRight - scanRectLeft;
            scanRectHeight = (int) (scanRectWidth / 1.6);
            scanRectTop = (height - scanRectHeight) / 2;
            scanRectBottom = scanRectTop + scanRectHeight;
        } else {
            scanRectLeft = (int) (width * 0.13);
            scanRectRight = width - scanRectLeft;
            int scanRectWidth = scanRectRight - scanRectLeft;
            scanRectHeight = (int) (scanRectWidth * 1.52);
            scanRectTop = (height - scanRectHeight) / 2;
            scanRectBottom = scanRectTop + scanRectHeight;
        }

        // Four rectangles cover everything outside the window: full-width bands above and below,
        // plus left and right strips between top and bottom.
        canvas.drawRect(new Rect(0, 0, width, scanRectTop), maskPaint);
        canvas.drawRect(new Rect(0, scanRectBottom, width, height), maskPaint);
        canvas.drawRect(new Rect(0, scanRectTop, scanRectLeft, scanRectBottom), maskPaint);
        canvas.drawRect(new Rect(scanRectRight, scanRectTop, width, scanRectBottom), maskPaint);

        strokePaint.setColor(Color.parseColor("#59D4D1"));
        // Each corner gets two lines of lineLength running inward from the corner point, one
        // horizontal and one vertical.
        canvas.drawLine(scanRectLeft, scanRectTop, scanRectLeft + lineLength, scanRectTop, strokePaint);
        canvas.drawLine(scanRectLeft, scanRectTop, scanRectLeft, scanRectTop + lineLength, strokePaint);
        canvas.drawLine(scanRectRight, scanRectTop, scanRectRight - lineLength, scanRectTop, strokePaint);
        canvas.drawLine(scanRectRight, scanRectTop, scanRectRight, scanRectTop + lineLength, strokePaint);
        canvas.drawLine(scanRectLeft, scanRectBottom, scanRectLeft + lineLength, scanRectBottom, strokePaint);
        canvas.drawLine(scanRectLeft, scanRectBottom, scanRectLeft, scanRectBottom - lineLength, strokePaint);
        canvas.drawLine(scanRectRight, scanRectBottom, scanRectRight - lineLength, scanRectBottom, strokePaint);
        canvas.drawLine(scanRectRight, scanRectBottom, scanRectRight, scanRectBottom - lineLength, strokePaint);

        // Redraws roughly 20 times per second for as long as drawing continues.
        this.postInvalidateDelayed(50);
    }

    /**
     * Takes effect on the next scheduled redraw, within about 50 ms.
     */
    public void setIsVertical(boolean isVertical) {
        this.vertical = isVertical;

    }
}
