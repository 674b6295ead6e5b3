/*
 * Stand-in for DslTabLayout's DslTabIndicator (com.angcyo:DslTabLayout, served only from JitPack):
 * the bar drawn under the selected tab. Its width is indicatorWidth (-1: the tab's width, less the
 * tab's padding unless ignoreChildPadding) plus indicatorWidthOffset, its height indicatorHeight,
 * raised by indicatorYOffset from the bottom; it is the indicator drawable tinted with the
 * indicator colour, or a bar of that colour when there is no drawable.
 */
package com.angcyo.tablayout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DslTabIndicator {
    private final DslTabLayout tabLayout;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable indicatorDrawable;
    private int indicatorColor = 0xFFFFFFFF;
    private int indicatorWidth = -1;
    private int indicatorHeight;
    private int indicatorWidthOffset;
    private int indicatorYOffset;
    private boolean ignoreChildPadding = true;
    private int indicatorStyle;

    public DslTabIndicator(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public Drawable getIndicatorDrawable() {
        return indicatorDrawable;
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable == null ? null : drawable.mutate();
        tint();
        tabLayout.invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        tint();
        tabLayout.invalidate();
    }

    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
    }

    public void setIndicatorWidthOffset(int offset) {
        indicatorWidthOffset = offset;
    }

    public void setIndicatorYOffset(int offset) {
        indicatorYOffset = offset;
    }

    public void setIgnoreChildPadding(boolean ignore) {
        ignoreChildPadding = ignore;
    }

    /** Style flags of the indicator; 0 draws none. */
    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
    }

    private void tint() {
        if (indicatorDrawable != null) {
            indicatorDrawable.setColorFilter(indicatorColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /** Draws the bar under tab, moved by offset (0..1) towards next when given. */
    void draw(Canvas canvas, View tab, View next, float offset) {
        // Any non-zero style draws the bar at the bottom in this stub; the library reads the style
        // as flags and can also place the bar at the top or centre.
        if (indicatorStyle == 0 || indicatorHeight <= 0 || tab == null) {
            return;
        }
        float center = centerOf(tab);
        float width = widthOf(tab);
        if (next != null && offset > 0f) {
            center += (centerOf(next) - center) * offset;
            width += (widthOf(next) - width) * offset;
        }
        int left = Math.round(center - width / 2f);
        int right = Math.round(center + width / 2f);
        int bottom = tabLayout.getHeight() - indicatorYOffset;
        int top = bottom - indicatorHeight;
        if (indicatorDrawable != null) {
            indicatorDrawable.setBounds(left, top, right, bottom);
            indicatorDrawable.draw(canvas);
        } else {
            paint.setColor(indicatorColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    private float centerOf(View tab) {
        return (tab.getLeft() + tab.getRight()) / 2f;
    }

    private float widthOf(View tab) {
        int base;
        if (indicatorWidth == -1) {
            base = tab.getWidth() - (ignoreChildPadding ? 0 : tab.getPaddingLeft() + tab.getPaddingRight());
        } else {
            base = indicatorWidth;
        }
        return base + indicatorWidthOffset;
    }
}
