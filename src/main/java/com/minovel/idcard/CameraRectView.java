/*
 * Draws a scanning guide over a camera view: a translucent dark mask covers everything outside a
 * card frame, and short colored strokes mark the four corners of the frame. The frame is
 * recomputed from the view size on every draw.
 */
package com.minovel.idcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dalverio.survey.R;

public class CameraRectView extends View {

    /**
     * Length of each corner stroke, taken from a dimension resource.
     */
    public final int lineLength;
    public final Paint strokePaint, maskPaint;

    public CameraRectView(Context context, AttributeSet attrs) {

        super(context, attrs, -1);

        lineLength = (int) getResources().getDimension(R.dimen.camera_rect_line_length);

        int lineWidth = (int) getResources().getDimension(R.dimen.camera_rect_lint_width);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The stroke paint draws the corner marks, and the mask paint fills with partly
        // transparent black.
        strokePaint.setColor(Color.parseColor("#59D4D1"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(lineWidth);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        maskPaint.setColor(Color.parseColor("#66000000"));
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int width = getWidth();

        int height = getHeight();

        // Margins are 10% of the width on each side and 14% of the height above the frame.
        int left = (int) (width * 0.1);

        int top = (int) (height * 0.14);

        int right = width - left;

        // The frame height is its width (80% of the view width) divided by 0.68. Example: a
        // 1000x2000 view gives left 100, right 900, top 280 and bottom 280+1176=1456. The four
        // mask rectangles below tile the area around the frame without overlapping, which leaves
        // the frame clear.
        int bottom = top + (int) (width * 0.8 / 0.68); //计算底边

        //四周上半部黑框
        canvas.drawRect(new Rect(0, 0, width, top), maskPaint);

        //四周下半部黑框
        canvas.drawRect(new Rect(0, bottom, width, height), maskPaint);

        //四周左边框
        canvas.drawRect(new Rect(0, top, left, bottom), maskPaint);

        //四周右边框
        canvas.drawRect(new Rect(right, top, width, bottom), maskPaint);

        //左上角横线
        canvas.drawLine(left, top, left + lineLength, top, strokePaint);

        //左上角竖线
        canvas.drawLine(left, top, left, top + lineLength, strokePaint);

        //右上角横线
        canvas.drawLine(right, top, right - lineLength, top, strokePaint);

        //右上角竖线
        canvas.drawLine(right, top, right, top + lineLength, strokePaint);

        //左下角横线
        canvas.drawLine(left, bottom, left + lineLength, bottom, strokePaint);

        //左下角竖线
        canvas.drawLine(left, bottom, left, bottom - lineLength, strokePaint);

        //右下角横线
        canvas.drawLine(right, bottom, right - lineLength, bottom, strokePaint);

        //右下角竖线
        canvas.drawLine(right, bottom, right, bottom - lineLength, strokePaint);
    }
}
