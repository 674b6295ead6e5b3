/*
 * Shows a small draggable overlay window above other apps that hosts the local video view taken
 * from RtcManager, and keeps a notification posted while the service runs. onCreate fills
 * windowManager, layoutParams and videoLayout, and onTouch and onDestroy read them afterwards.
 * Dragging changes the window's x and y through updateViewLayout. A short tap broadcasts
 * "Move_Task_To_Front", the same action the notification's PendingIntent sends. onDestroy removes
 * the overlay and cancels the notification under the id onCreate used.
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
import android.widget.FrameLayout
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.removeFromParent
import com.dalverio.base.utils.setRoundedOutline
import com.dalverio.survey.R
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.Utils
import app.service.IntentFactory
import app.service.NotificationConfigurer
import util.DensityUtils
import app.video.RtcManager

class FloatVideoWindowService : Service(), View.OnTouchListener {

    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var videoLayout: FrameLayout? = null


    @SuppressLint("InflateParams")
    override fun onCreate() {
        super.onCreate()
        try {
            val layoutParams = WindowManager.LayoutParams()

            // API 26 and later only allow TYPE_APPLICATION_OVERLAY for windows drawn over other
            // apps; older releases use TYPE_PHONE.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE
            }

            layoutParams.flags = DEFAULT_FLAGS

            layoutParams.format = PixelFormat.RGBA_8888

            layoutParams.width = DensityUtils.toPx(112f)

            layoutParams.height = DensityUtils.toPx(144f)

            // With START|TOP gravity, x and y are offsets from the top-start corner of the screen,
            // and onTouch shifts them while dragging.
            layoutParams.gravity = Gravity.START or Gravity.TOP

            layoutParams.x = 0

            layoutParams.y = 0

            val floatView =
                LayoutInflater.from(Utils.getApp()).inflate(R.layout.float_video_window_layout, null)
            val wm = Utils.getApp().getSystemService(WINDOW_SERVICE) as WindowManager
            // If this or any later step throws, the catch only logs it, the notification below is
            // still posted, and any field not yet assigned stays null.
            wm.addView(floatView, layoutParams)
            floatView.setOnTouchListener(this)
            floatView.setRoundedOutline(DensityUtils.toPx(8f))
            this.layoutParams = layoutParams
            // The inflated layout's root must be a FrameLayout for this cast to succeed.
            videoLayout = floatView as FrameLayout
            windowManager = wm
            videoLayout?.removeAllViews()
            val localViewLayout = RtcManager.localVideoView
            if (localViewLayout != null) {
                // A view that still has a parent cannot be added to another, so the shared video
                // view is detached before it is placed here.
                localViewLayout.removeFromParent()
                val layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.gravity = Gravity.END
                videoLayout?.addView(localViewLayout, layoutParams)
            }

        } catch (e: Exception) {
            LogUtils.dTag("TryCatchUtils", e)
            AppLogger.instance.logThrowable(e, 0xA)
        }
        // Tapping the notification fires the same broadcast action as a click on the overlay, and
        // onDestroy cancels the same id 10001.
        val intent = Intent("Move_Task_To_Front")
        val pendingIntent = PendingIntent.getBroadcast(Utils.getApp(), 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        NotificationUtils.notify(10001, NotificationConfigurer(pendingIntent, 0))
    }

    override fun onBind(intent: Intent?): IBinder? {
        return FloatServiceBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        windowManager?.removeView(videoLayout)
        videoLayout = null
        NotificationUtils.cancel(10001)
    }

    /**
     * lastRaw* holds the pointer position from the previous event; pressRaw* and pressTime record
     * ACTION_DOWN so that ACTION_UP can tell a tap from a drag.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    private var pressRawX = 0f
    private var pressRawY = 0f
    private var pressTime: Long = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, m: MotionEvent?): Boolean {
        // Every path returns true, so after ACTION_DOWN the view keeps receiving the MOVE and UP
        // events of the gesture.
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
                // Deltas are measured from the previous event, not from the press: a move from
                // (100,200) to (130,190) shifts the window by +30 in x and -10 in y.
                val dx = m.rawX - lastRawX
                val dy = m.rawY - lastRawY
                val lp = layoutParams
                if (lp != null) {
                    lp.x += dx.toInt()
                    lp.y += dy.toInt()
                    val layout = videoLayout
                    val my = windowManager
                    if (layout != null && my != null)
                        my.updateViewLayout(layout, lp)
                }
                lastRawX = m.rawX
                lastRawY = m.rawY
            }
            MotionEvent.ACTION_UP -> {
                lastRawX = m.rawX
                lastRawY = m.rawY
                val moveX = lastRawX - pressRawX
                val moveY = lastRawY - pressRawY
                // Straight-line distance from the press point, e.g. press at (100,100) and release
                // at (103,104) gives 5 px.
                val moved = Math.sqrt((moveX * moveX + moveY * moveY).toDouble()).toFloat()
                val curTime = System.currentTimeMillis()
                // only a short press without dragging counts as a click
                if (curTime - pressTime > 500L || moved > ViewConfiguration.get(Utils.getApp()).scaledTouchSlop) return true
                val intent = IntentFactory.createIntent("Move_Task_To_Front", "type", "Move_Task_To_Front")
                Utils.getApp().sendBroadcast(intent)
            }
        }
        return true
    }


    /**
     * It has no methods, so binding only ties the service to its bound clients.
     */
    class FloatServiceBinder : Binder()

    companion object {
        /**
         * Not focusable keeps key input with the app below, and not touch modal passes touches
         * outside the small window to the windows behind it.
         */
        const val DEFAULT_FLAGS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
    }
}
