/*
 * A container the user drags by hand. On release it snaps with a bounce to the nearer left or
 * right edge of its parent and is kept within the parent vertically. A release within touch slop
 * of the press point counts as a click. It handles every touch itself in dispatchTouchEvent and
 * intercepts all events from its children.
 */
package com.dalverio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout

/**
 * 可拖拽自定义布局
 * 拖完后会自动靠边
 */
class FloatLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Screen coordinates, so deltas are not affected by the view moving under the finger.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var downRawX = 0f
    private var downRawY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val parentWidth = (parent as View).width
        val parentHeight = (parent as View).height
        val rawX = ev.rawX
        val rawY = ev.rawY
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = rawX
                lastRawY = rawY
                downRawX = lastRawX
                downRawY = lastRawY
            }

            MotionEvent.ACTION_MOVE -> {
                val dX = rawX - lastRawX
                val dY = rawY - lastRawY
                x += dX
                y += dY
                lastRawX = rawX
                lastRawY = rawY
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 计算靠边的位置
                val finalX =
                    if (x > (parentWidth - width) / 2f) (parentWidth - width).toFloat() else 0f
                val finalY = when {
                    y < 0f -> 0f
                    y > parentHeight - height -> (parentHeight - height).toFloat()
                    else -> y
                }
                animate().setInterpolator(BounceInterpolator()).setDuration(500).x(finalX)
                    .y(finalY).start()

                // 判断是否是点击事件（移动距离较小）
                val dx = rawX - downRawX
                val dy = rawY - downRawY
                val distance = Math.sqrt(
                    (dy * dy + dx * dx).toDouble()
                ).toFloat()
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // The snap animation has already started, so a click still moves the view to an
                // edge.
                if (distance < touchSlop) {
                    performClick()
                }
            }
        }
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // 父布局不处理拦截
            requestDisallowInterceptTouchEvent(true)
        }
        // Always intercepting, and the dispatchTouchEvent above never reaching super, keep
        // children from receiving touches.
        return true
    }
}
