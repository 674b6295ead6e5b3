/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (com.scwang.smartrefresh, served only
 * from JitPack; 2.x, in com.scwang.smart.refresh.layout, is on Maven Central): the layout handed to a
 * refresh listener. The app only receives it, so it declares nothing.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
