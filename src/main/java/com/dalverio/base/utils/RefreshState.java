/*
 * Names the three states a list refresh or load-more can finish in.
 */
package com.dalverio.base.utils;

public enum RefreshState {
    RefreshComplete,
    LoadMoreComplete,
    LoadMoreCompleteNoData
}
