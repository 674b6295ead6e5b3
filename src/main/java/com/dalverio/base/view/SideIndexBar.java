/*
 * Draws a column of 27 index letters, A to Z and then #, and maps touches to them. onSizeChanged
 * splits the height into equal rows, onTouchEvent turns the touch's y into a row index, and onDraw
 * highlights that row with the larger blue paint. When the touch enters a new row and a listener
 * is set, the letter goes into the first child of a lazily built FrameLayout, shown as a short
 * toast on the main handler, and is passed to the listener. touchedIndex is the state that touch
 * handling and drawing share, and -1 means no touch.
 */
package com.dalverio.base.view;

import android.view.View;

import util.DensityUtils;
import util.MainHandler;

import com.dalverio.base.utils.ToastUtils2;
import com.blankj.utilcode.util.ToastUtils;

import kotlin.LazyKt;

/**
 * 侧边字母索引栏。
 *
 * 允许用户通过触摸 A-Z 索引快速定位，触摸时回调选中的字母并显示提示。
 */
public final class SideIndexBar extends View {

    /**
     * 索引选择改变时的回调监听器。
     */

    public kotlin.jvm.functions.Function1<? super java.lang.String, kotlin.Unit> listener;


    public final kotlin.Lazy toastViewLazy = LazyKt.lazy(app.ui.binding.LoadingViewFactory.INSTANCE);

    private final android.widget.FrameLayout getToastView() {
        return (android.widget.FrameLayout) toastViewLazy.getValue();
    }

    /**
     * 索引项的高度，在 onSizeChanged 中计算。
     */

    public float itemHeight;


    public java.lang.String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};


    /**
     * -1 means no row is touched; onDraw then draws the plain background and normal paint for
     * every letter.
     */
    public int touchedIndex = -1;

    public final android.graphics.Paint normalPaint;

    public final android.graphics.Paint touchedPaint;

    public final android.graphics.Paint.FontMetrics normalFontMetrics;

    public final android.graphics.Paint.FontMetrics touchedFontMetrics;


    {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so both paints draw smoothed text.
        this.normalPaint = new android.graphics.Paint(1);
        this.touchedPaint = new android.graphics.Paint(1);

        normalPaint.setTextSize(DensityUtils.dpToPx(14f));
        normalPaint.setColor(android.graphics.Color.parseColor("#404040"));
        normalPaint.setTextAlign(android.graphics.Paint.Align.CENTER);


        // Font metrics are captured once, right after the text size is set, and onDraw uses them
        // on every frame to centre the letters.
        android.graphics.Paint.FontMetrics normalMetrics = normalPaint.getFontMetrics();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(normalMetrics, "paint.fontMetrics");
        normalFontMetrics = normalMetrics;

        touchedPaint.setTextSize(DensityUtils.dpToPx(16f));
        touchedPaint.setColor(android.graphics.Color.parseColor("#0F72DF"));
        touchedPaint.setTextAlign(android.graphics.Paint.Align.CENTER);

        android.graphics.Paint.FontMetrics touchedMetrics = touchedPaint.getFontMetrics();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(touchedMetrics, "touchedPaint.fontMetrics");
        touchedFontMetrics = touchedMetrics;
    }

    public SideIndexBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

    }


    /**
     * 处理触摸事件，计算触摸位置对应的索引，并更新UI。
     * 同时，如果设置了 [listener]，会触发回调。
     */
    @android.annotation.SuppressLint
            ({
                    "ClickableViewAccessibility"
            })

    @java.lang.Override

    public boolean onTouchEvent(android.view.MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // DOWN (0) and MOVE (2) fall through to the hit test. UP (1) and CANCEL (3) clear the
        // highlight, and any other action is consumed without change.
        if (action != 0) {
            if (action == 1) {
                touchedIndex = -1;
                postInvalidate();
                return true;
            } else if (action != 2) {
                if (action != 3) {
                    return true;
                }
                touchedIndex = -1;
                postInvalidate();
                return true;
            }
        }

        int cnt = indexLetters.length;

        // For example, y 130 with itemHeight 20 gives row 6, "G". Casting to int truncates toward
        // zero, so y -5 also gives row 0.
        int curIndex = (int) (event.getY() / itemHeight);

        // A touch above the top or below the bottom clamps to the first or last row, so dragging
        // past either end still selects A or #.
        if (curIndex < 0) {
            curIndex = 0;
        } else if (curIndex >= cnt) {
            curIndex = cnt - 1;
        }
        // Without a listener nothing is highlighted or shown. A move that stays in the same row
        // returns here, so the toast and the callback fire once per row change.
        if (listener == null || curIndex < 0 || curIndex >= cnt || curIndex == touchedIndex) {
            return true;
        }


        touchedIndex = curIndex;
        java.lang.String value = indexLetters[curIndex];

        // 提示视图的第一个子视图显示当前字母
        java.util.Iterator<android.view.View> iterator = androidx.core.view.ViewGroupKt.getChildren(getToastView()).iterator();
        // The toast view must have at least one child, and that child must be a TextView;
        // otherwise this throws.
        if (!iterator.hasNext()) {
            throw new java.util.NoSuchElementException("Sequence is empty.");
        }
        ((android.widget.TextView) iterator.next()).setText(value);

        android.widget.FrameLayout toastView = getToastView();
        ToastUtils toastUtils = ToastUtils2.toastUtils;
        toastUtils.setDurationIsLong(false);
        // The toast duration is set to short before show is posted to the main handler.
        MainHandler.post(() -> toastUtils.show(toastView));

        listener.invoke(value);
        postInvalidate();
        return true;
    }

    /**
     * 在视图上绘制所有的索引文本和被触摸时的高亮效果。
     *
     * @param canvas 用于绘图的画布。
     */

    @java.lang.Override

    public void onDraw(android.graphics.Canvas canvas) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        if (touchedIndex >= 0) {
            // While a row is touched the whole bar gets a solid background; otherwise it is
            // cleared to transparent (0).
            canvas.drawColor(-7829368);
        } else {
            canvas.drawColor(0);
        }
        int index = 0;
        for (final java.lang.String letter : indexLetters) {
            int i = index;
            index++;
            if (i == touchedIndex) {
                // This baseline centres the glyph in its row. top is negative, so with itemHeight
                // 20, top -15 and bottom 4 it gives (20 - 4 + 15) / 2 = 15.5, and row 2 draws at
                // 40 + 15.5 = 55.5.
                float centerY = (itemHeight - touchedFontMetrics.bottom - touchedFontMetrics.top) / 2;
                // The paints use Align.CENTER, so x is the horizontal middle of the view.
                float x = (getWidth()) / 2.0f;
                float y = (i * itemHeight) + centerY;
                canvas.drawText(letter, x, y, touchedPaint);
            } else {
                float centerY = (itemHeight - normalFontMetrics.bottom - normalFontMetrics.top) / 2;
                float x = (getWidth()) / 2.0f;
                float y = (i * itemHeight) + centerY;
                canvas.drawText(letter, x, y, normalPaint);
            }
        }
    }

    /**
     * 当视图大小发生变化时调用，用于重新计算每个索引项的高度。
     *
     * @param w    新的宽度。
     * @param h    新的高度。
     * @param oldw 旧的宽度。
     * @param oldh 旧的高度。
     */

    @java.lang.Override

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The new height is used, so the items always fit the current view height.
        // Example: 540/27 = 20.
        itemHeight = (float) h / indexLetters.length;
    }
}
