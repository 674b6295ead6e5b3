/*
 * Drops clicks that arrive sooner than intervalMillis after the last accepted one. An accepted
 * click is passed to clickAction with the stored clickView, not the view Android reports. The last
 * accepted time lives in startTimeRef, so listeners sharing one LongRef throttle each other.
 */
package com.dalverio.base.utils;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

public final class ThrottledClickListener implements View.OnClickListener {
    public final LongRef startTimeRef;
    public final long intervalMillis;
    public final Function1 clickAction;
    public final View clickView;

    public ThrottledClickListener(LongRef startTimeRef, long intervalMillis, Function1 clickAction, View clickView) {
        this.startTimeRef = startTimeRef;
        this.intervalMillis = intervalMillis;
        this.clickAction = clickAction;
        this.clickView = clickView;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // With a 500 ms interval and the last accept at 1000, a click at 1400 is ignored and one
        // at 1500 runs.
        if (currentTime - startTimeRef.element >= intervalMillis) {
            startTimeRef.element = currentTime;
            clickAction.invoke(clickView);
        }
    }
}
