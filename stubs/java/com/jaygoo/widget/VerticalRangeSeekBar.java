/*
 * Stand-in for RangeSeekBar's VerticalRangeSeekBar (com.github.Jay-Goo:RangeSeekBar, served only
 * from JitPack): the same bar standing upright, min at the bottom.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float touchFraction(MotionEvent event) {
        int length = getHeight() - getPaddingTop() - getPaddingBottom();
        return length <= 0 ? 0f : (getHeight() - getPaddingBottom() - event.getY()) / length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn as the horizontal bar turned a quarter so that its start is at the bottom.
        canvas.save();
        canvas.translate(0, getHeight());
        canvas.rotate(-90f);
        canvas.scale((float) getHeight() / Math.max(1, getWidth()), (float) getWidth() / Math.max(1, getHeight()));
        super.onDraw(canvas);
        canvas.restore();
    }
}
