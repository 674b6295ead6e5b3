/*
 * Shows a draggable overlay window above other apps, sized to its own content, and keeps a
 * notification posted while the service runs. onCreate fills windowManager, layoutParams and
 * floatView; onTouch uses them to move the window and onDestroy uses them to remove it. A drag
 * shifts the window's x and y offsets, while a short tap broadcasts "Move_Task_To_Front_Meeting",
 * the same action the notification's PendingIntent sends. Unlike FloatVideoWindowService, it puts
 * no video view into its layout and posts under its own notification id.
 */
package com.dalverio.base.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Binder
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.setRoundedOutline
import com.dalverio.survey.R
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.Utils
import app.service.IntentFactory
import app.service.NotificationConfigurer
import util.DensityUtils

class FloatVideoWindowService2 : Service(), View.OnTouchListener {

    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var floatView: View? = null


    @SuppressLint("InflateParams")
    override fun onCreate() {
        super.onCreate()
        try {
            val layoutParams = WindowManager.LayoutParams()

            // From API 26 only TYPE_APPLICATION_OVERLAY may draw over other apps; TYPE_PHONE
            // covers older releases.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
            }

            layoutParams.flags = DEFAULT_FLAGS

            layoutParams.format = PixelFormat.RGBA_8888

            // WRAP_CONTENT lets the window take the size its inflated layout measures to, not a
            // fixed dp size.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT

            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

            // x and y are offsets from the top-start corner, and dragging changes them.
            layoutParams.gravity = Gravity.START or Gravity.TOP

            layoutParams.x = 0

            layoutParams.y = 0

            val floatView =
                LayoutInflater.from(Utils.getApp()).inflate(R.layout.float_video_window_layout2, null)
            val wm = Utils.getApp().getSystemService(WINDOW_SERVICE) as WindowManager
            // If this or a later step throws, the catch only logs it; the notification is still
            // posted, and unassigned fields stay null, so onTouch skips updateViewLayout.
            wm.addView(floatView, layoutParams)
            floatView.setOnTouchListener(this)
            floatView.setRoundedOutline(DensityUtils.toPx(8f))
            this.layoutParams = layoutParams
            this.floatView = floatView
            windowManager = wm
        } catch (e: Exception) {
            LogUtils.dTag("TryCatchUtils", e)
            AppLogger.instance.logThrowable(e, 0xA)
        }
        // The notification id 100012 must match the one that onDestroy cancels.
        val intent = Intent("Move_Task_To_Front_Meeting")
        val pendingIntent =
            PendingIntent.getBroadcast(
                Utils.getApp(),
                10012,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        NotificationUtils.notify(100012, NotificationConfigurer(pendingIntent, 1))
    }

    override fun onBind(intent: Intent?): IBinder? {
        return FloatServiceBinder2()
    }

    override fun onDestroy() {
        super.onDestroy()
        windowManager?.removeView(floatView)
        floatView = null
        NotificationUtils.cancel(100012)
    }

    /**
     * lastRaw* follows the pointer between events for drag deltas; pressRaw* and pressTime keep
     * the ACTION_DOWN values for the tap test on release.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var pressRawX = 0f
    private var pressRawY = 0f
    private var pressTime: Long = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, m: MotionEvent?): Boolean {
        // Returning true everywhere keeps the rest of the gesture coming to this listener after
        // ACTION_DOWN.
        if (m == null) return true
        when (m.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = m.rawX
                lastRawY = m.rawY
                pressRawX = lastRawX
                pressRawY = lastRawY
                pressTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move adds only the change since the previous event: a move from (50,80) to
                // (58,75) shifts the window by 8 in x and -5 in y.
                val dx = m.rawX - lastRawX
                val dy = m.rawY - lastRawY
                val lp = layoutParams
                if (lp != null) {
                    lp.x += dx.toInt()
                    lp.y += dy.toInt()
                    val fv = floatView
                    val my = windowManager
                    if (fv != null && my != null)
                        my.updateViewLayout(fv, lp)
                }
                lastRawX = m.rawX
                lastRawY = m.rawY
            }
            MotionEvent.ACTION_UP -> {
                lastRawX = m.rawX
                lastRawY = m.rawY
                val moveX = lastRawX - pressRawX
                val moveY = lastRawY - pressRawY
                // Straight-line distance from the press point, compared below with the device's
                // touch slop.
                val moved = Math.sqrt((moveX * moveX + moveY * moveY).toDouble()).toFloat()
                val curTime = System.currentTimeMillis()
                // only a short press without dragging counts as a click
                if (curTime - pressTime > 500L || moved > ViewConfiguration.get(Utils.getApp()).scaledTouchSlop) return true
                val intent =
                    IntentFactory.createIntent(
                        "Move_Task_To_Front_Meeting",
                        "type",
                        "Move_Task_To_Front_Meeting"
                    )
                Utils.getApp().sendBroadcast(intent)
            }
        }
        return true
    }


    /**
     * An empty binder, so binding exposes no calls to clients.
     */
    class FloatServiceBinder2 : Binder()

    companion object {
        /**
         * Not focusable leaves keyboard input with the app underneath, and not touch modal sends
         * touches outside the window to whatever lies behind it.
         */
        const val DEFAULT_FLAGS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
    }
}
