/*
 * Kotlin extension that gives AVICTabLayout's static binder named, defaulted arguments. It then
 * applies the caller's indicator height, which the binder call itself does not take from the
 * caller.
 */
package com.dalverio.survey.ui.components.main

import androidx.viewpager.widget.ViewPager
import app.ui.binding.TabItem
import com.blankj.utilcode.util.SizeUtils
import com.dalverio.base.view.AVICTabLayout
import com.dalverio.survey.R

/**
 * Binds the ranking tabs to their pager with the named options RankingHomeFragment passes:
 * selected text in selectColor, unselected text in backgroundColor, scaling of the selected tab
 * when showAnimate, and an indicator in selectColor of the given height and width (dp).
 */
internal fun AVICTabLayout.bindPager(
    viewPager: ViewPager,
    tabs: List<TabItem>,
    fontSize: Float = 14f,
    selectColor: Int = R.color.accent,
    backgroundColor: Int = R.color.blackText,
    showAnimate: Boolean = false,
    showIndicator: Boolean = true,
    indicatorHeight: Float = 2f,
    indicatorWidth: Float = -1f
) {
    // selectColor is passed twice, once for the selected text and once for the indicator; the
    // indicator height here is fixed at 2f and replaced below.
    AVICTabLayout.bindPager(
        this, viewPager, tabs, fontSize, selectColor, selectColor, backgroundColor,
        showAnimate, showIndicator, 0, 2f, indicatorWidth, false, 0
    )
    if (showIndicator) {
        // indicatorHeight is in dp, so 2f becomes 2 × density px, and invalidate redraws with the
        // new height; without showIndicator the height stays as the binder set it.
        tabIndicator.setIndicatorHeight(SizeUtils.dp2px(indicatorHeight))
        invalidate()
    }
}
