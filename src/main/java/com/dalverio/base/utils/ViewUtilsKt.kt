/*
 * Extension helpers for views: throttled clicks for a list of views, a single view and an h_2
 * adapter, TimePickerPopup date pickers with and without bounds, a text-change shortcut,
 * outline-based rounded corners, and parent removal and visibility. Throttling keeps the last
 * accepted click time in a variable captured by the listener and drops clicks that come too soon.
 * Each call creates its own state, so nothing is shared between separate bindings.
 */
package com.dalverio.base.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopupext.popup.TimePickerPopup
import f7.h_2
import com.lxj.xpopup.core.PopupInfo as e_2
import com.lxj.xpopupext.listener.TimePickerListener as b_2
import java.util.Calendar
import java.util.Date

/**
 * 多个视图添加防抖点击事件
 *
 * @param debounceInterval 防抖间隔时间，默认为500毫秒
 * @param onClick 点击事件回调
 */
fun List<View>.bindThrottledClicks(
    debounceInterval: Long = 500L, // 防抖间隔时间，单位是毫秒
    onClick: (View) -> Unit
) {
    // There is one slot per view, so each view throttles on its own. Starting at 0 lets the first
    // click always pass.
    val lastClickTimes = MutableList(this.size) { 0L } // 保存每个视图最后一次点击的时间戳

    // 遍历每个视图，并为它们添加点击事件监听器
    this.forEachIndexed { index, view ->
        view.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = lastClickTimes[index]
            // The comparison is strict: with 500 ms, clicks at 1000 and 1500 drop the second one
            // (difference 500), while a click at 1501 passes.
            if (currentTime - lastClickTime > debounceInterval) { // 判断是否满足防抖时间间隔
                lastClickTimes[index] = currentTime // 记录当前点击时间
                onClick(view) // 执行点击事件
            }
        }
    }
}

/**
 * 为列表适配器设置点击事件，且防抖[debounceInterval]毫秒
 *
 * @param debounceInterval 防抖时间间隔
 * @param onItemClick 点击事件的回调，这里的index为data item的索引
 */
fun h_2.setItemClickThrottled(
    debounceInterval: Long = 500L, // 防抖时间间隔
    onItemClick: (item: Any, index: Any) -> Unit
) {
    // One timestamp is shared by all positions, so a click on any item blocks clicks on every item
    // for the interval.
    var lastClickTimes = 0L
    setOnItemClickListener { _, view, position ->
        val currentTime = System.currentTimeMillis()
        val lastClickTime = lastClickTimes

        if (currentTime - lastClickTime > debounceInterval) { // 判断是否满足防抖时间间隔
            lastClickTimes = currentTime // 记录当前点击时间
            // The first argument is the clicked item's View, not a data object; the second is the
            // position given by the listener.
            onItemClick(view, position) // 执行点击事件
        }
    }
}


/**
 * 时间选择器展示
 *
 * @param mode 选择模式，默认为YMD
 * @param time 时间选择完成的回调
 */
fun Context.showTimePicker(
    date: Date = Date(),
    mode: TimePickerPopup.Mode = TimePickerPopup.Mode.YMD,
    time: (Date) -> Unit

) {
    // The Calendar is seeded from date to give the picker its initial selection.
    val calendar = Calendar.getInstance() as Calendar
    calendar.time = date
    TimePickerPopup(this).apply {
        setDefaultDate(calendar)
        setMode(mode)
        setTimePickerListener(object : b_2 {
            // The callback fires only on confirm and only with a non-null date; onTimeChanged is
            // left empty, so scrolling the picker reports nothing.
            override fun onTimeConfirm(date: Date?, v: View?) {
                date?.let {
                    time(it)
                }
            }

            override fun onTimeChanged(date: Date?) {

            }
        })
        popupInfo = e_2()

        show()
    }
}

/**
 * 展示时间选择器的方法
 *
 * @param start 开始时间范围
 * @param end 结束时间范围
 * @param mode 时间展示模式（年、月、日、时、分），默认为年月日模式
 * @param time 时间选择完成的回调方法
 */
fun Context.showTimeRangePicker(
    date: Date,
    start: Date,
    end: Date,
    mode: TimePickerPopup.Mode = TimePickerPopup.Mode.YMD,
    time: (Date) -> Unit
) {
    val calendar = Calendar.getInstance() as Calendar
    calendar.time = date

    val minDate = Calendar.getInstance() as Calendar
    minDate.time = start

    val maxDate = Calendar.getInstance() as Calendar
    maxDate.time = end

    TimePickerPopup(this).apply {
        // The selectable bounds come from start (minimum) and end (maximum).
        setDateRange(minDate, maxDate)
        setDefaultDate(calendar)
        setMode(mode)
        setTimePickerListener(object : b_2 {
            override fun onTimeConfirm(date: Date?, v: View?) {
                date?.let {
                    time(it)
                }
            }

            override fun onTimeChanged(date: Date?) {
            }
        })
        popupInfo = e_2()
        show()
    }
}


/**
 * 给EditText添加文本变化监听
 *
 * @param afterTextChanged 文本变化后的回调方法
 */
infix fun TextView.addTextChangeListener(afterTextChanged: (editable: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // Kotlin's toString on a null Editable yields the text "null", so the callback always
            // receives a non-null String.
            afterTextChanged(p0.toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })
}


/**
 * 添加圆角
 *
 * @param cornerRadius 圆角半径
 */
fun View.makeRound(cornerRadius: Float) {
    // 设置圆角
    outlineProvider = RoundOutlineProvider(cornerRadius)
    // clipToOutline is what makes the view's drawn content follow the rounded outline, instead of
    // the outline only shaping the shadow.
    clipToOutline = true
}

/**
 * 给View添加防抖点击事件
 *
 * @param debounceInterval 防抖间隔时间，默认为500毫秒
 * @param click 点击事件回调，传递一个T类型的参数
 */
fun <T : View> T.setThrottledClick(
    debounceInterval: Long = 500L, // 防抖间隔时间，单位是毫秒
    click: (T) -> Unit
) {
    // The timer belongs to this listener. Calling setThrottledClick again replaces the listener
    // and starts with a fresh timer.
    var lastClickTime = 0L//记录最后一次点击时间
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > debounceInterval) { //判断是否满足防抖时间间隔
            lastClickTime = currentTime //记录当前点击时间
            click(this)
        }
    }
}


/**
 * remove 自己 使用方法：view.removeFromParent()
 * 这个方法也可以对view的parent的view有影响
 *
 */
fun View.removeFromParent() {
    // A detached view, or one whose parent is not a ViewGroup, is left as it is.
    val parent = parent as? ViewGroup
    parent?.removeView(this)
}

/**
 * 对view的visibility操作,可能影响其parent的view
 * 使用方法：view.setParentVisibility(true)
 *
 * @param gone true为隐藏其parent，false为显示
 */
fun View.setParentVisibility(gone: Boolean) {
    (parent as View).also {
        // The parent is cast to View directly, so the view must be attached. GONE (not INVISIBLE)
        // also frees the parent's layout space.
        it.visibility=if (gone) View.GONE else View.VISIBLE
    }
}
