/*
 * Connects a ViewPager to a Kotlin callback by reporting only the index of the newly selected
 * page. Scroll-state and offset events are accepted and ignored.
 */
package com.dalverio.base.utils;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener{
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback;

    @SuppressWarnings("unchecked")
    public PageChangeListener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> callback) {
        // A function that accepts any supertype of Integer also accepts an Integer, so this
        // unchecked cast lets onPageSelected pass the boxed position.
        this.callback = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) callback;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override
    public void onPageSelected(int position) {
        callback.invoke(position);
    }
}
