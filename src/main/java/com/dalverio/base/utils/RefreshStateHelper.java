/*
 * Finishes a SmartRefreshLayout's refresh or load-more according to a RefreshState.
 */
package com.dalverio.base.utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshStateHelper {
    public static final void applyState(SmartRefreshLayout smartRefreshLayout, RefreshState refreshState) {
        // Relies on constant order, so reordering RefreshState changes the call made; ordinals
        // past 2 do nothing.
        int ordinal = refreshState.ordinal();
        if (ordinal == 0) {
            smartRefreshLayout.finishRefresh();
        } else if (ordinal == 1) {
            smartRefreshLayout.finishLoadMore();
        } else if (ordinal == 2) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
