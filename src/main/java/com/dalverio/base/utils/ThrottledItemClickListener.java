/*
 * Applies the same throttle as ThrottledClickListener to adapter item clicks. A click passes only
 * when at least intervalMillis has elapsed since the last accepted time in startTimeRef. The
 * action then receives the clicked view and its position; the adapter argument is not passed on.
 */
package com.dalverio.base.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;

public final class ThrottledItemClickListener implements OnItemClickListener {
    public final LongRef startTimeRef;
    public final long intervalMillis;
    public final Function2 itemClickAction;

    public ThrottledItemClickListener(LongRef startTimeRef, long intervalMillis, Function2 itemClickAction) {
        this.startTimeRef = startTimeRef;
        this.intervalMillis = intervalMillis;
        this.itemClickAction = itemClickAction;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        long currentTime = System.currentTimeMillis();
        // The time is updated only on an accepted click, so a burst of rejected clicks cannot push
        // the next allowed moment further away.
        if (currentTime - startTimeRef.element >= intervalMillis) {
            startTimeRef.element = currentTime;
            itemClickAction.invoke(view, i);
        }
    }
}
