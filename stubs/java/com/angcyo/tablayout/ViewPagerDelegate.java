/*
 * Stand-in for DslTabLayout's ViewPagerDelegate (com.angcyo:DslTabLayout, served only from JitPack):
 * the pager a tab layout drives. Member names follow the app's implementation of it.
 */
package com.angcyo.tablayout;

public interface ViewPagerDelegate {
    int getCurrentPage();

    void scrollToPage(int fromIndex, int toIndex);
}
