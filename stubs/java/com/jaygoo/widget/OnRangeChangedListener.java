/*
 * Stand-in for RangeSeekBar's OnRangeChangedListener (com.github.Jay-Goo:RangeSeekBar, served only
 * from JitPack): the values of the bar and the start and end of a drag.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
