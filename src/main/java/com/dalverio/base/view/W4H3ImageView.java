/*
 * Image view whose height is forced to three quarters of its measured width, whatever height spec
 * it receives.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class W4H3ImageView extends AppCompatImageView {
    public W4H3ImageView(Context context,AttributeSet attributeSet) {
        super(context,attributeSet,0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        int width=getMeasuredWidth();
        // Integer math truncates: a width of 400 gives 300, and a width of 401 also gives 300.
        setMeasuredDimension(width,(width*3)/4);
    }
}
