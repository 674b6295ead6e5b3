/*
 * Stand-in for RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, served only from JitPack): a bar with
 * a left and a right thumb between min and max (0 to 100 unless setRange says otherwise). Dragging
 * moves the nearer thumb, never past the other one, and tells the listener (isFromUser true);
 * setProgress moves them from code (isFromUser false).
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reads none of the library bar's own XML attributes, because the AttributeSet only reaches View,
 * so a range, colours or mode set in layout XML have no effect in this stub, unlike RangeSeekBar,
 * where they configure the bar; it also draws only a fixed grey track, a blue span and two round
 * thumbs, with no ticks, steps or value indicator.
 */
public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private boolean draggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        minValue = min;
        maxValue = max;
        setProgress(leftValue, rightValue);
    }

    public void setProgress(float left, float right) {
        leftValue = clamp(Math.min(left, right));
        rightValue = clamp(Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    /** Share (0..1) of the bar's length from its start at this touch. */
    protected float touchFraction(MotionEvent event) {
        int length = getWidth() - getPaddingLeft() - getPaddingRight();
        return length <= 0 ? 0f : (event.getX() - getPaddingLeft()) / length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = clamp(minValue + Math.max(0f, Math.min(1f, touchFraction(event))) * (maxValue - minValue));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float value) {
        if (draggingLeft) {
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /** Where a value sits along the bar, as a share of its length. */
    protected float fractionOf(float value) {
        return (value - minValue) / (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = getPaddingLeft();
        float length = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2f;
        paint.setStrokeWidth(Math.max(2f, getHeight() / 10f));
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(start, y, start + length, y, paint);
        paint.setColor(0xFF0F72DF);
        canvas.drawLine(start + length * fractionOf(leftValue), y, start + length * fractionOf(rightValue), y, paint);
        canvas.drawCircle(start + length * fractionOf(leftValue), y, getHeight() / 4f, paint);
        canvas.drawCircle(start + length * fractionOf(rightValue), y, getHeight() / 4f, paint);
    }
}
