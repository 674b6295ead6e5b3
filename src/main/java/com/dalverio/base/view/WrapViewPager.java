/*
 * ViewPager that sets its height to that of its tallest page instead of the height spec it was
 * given.
 */
package com.dalverio.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class WrapViewPager extends ViewPager {
    public WrapViewPager(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        int childCount=getChildCount();
        int index=0;
        int maxHeight=0;
        // Measure every page unbounded and use the tallest one as the pager height.
        while(index<childCount){
            int nextIndex=index+1;
            View childAt = getChildAt(index);
            // Size 0 with mode 0 is UNSPECIFIED, which lets each page report its natural height.
            childAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0,0));
            int measuredHeight=childAt.getMeasuredHeight();
            if(measuredHeight>maxHeight){
                maxHeight=measuredHeight;
            }
            index=nextIndex;
        }
        // Measuring again with an EXACTLY spec of the largest height fixes the pager at that
        // height; with no children it is 0.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight,1073741824));
    }
}
