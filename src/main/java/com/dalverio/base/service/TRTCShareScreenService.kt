/*
 * Runs screen sharing as a foreground service and lays a drawing toolbar over other apps while it
 * runs. onCreate posts an ongoing notification and then adds the overlay window. onStartCommand
 * starts the share through RtcManager, and onDestroy stops it, removes the window and drops the
 * notification. addWhiteboardWindow looks up the overlay's views once and hands them to small
 * click actions, most of which also receive the service itself. The public fields hold the window
 * state and stay null when the overlay could not be added.
 */
package com.dalverio.base.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.service.AccentColorSelector
import app.service.BlackColorSelector
import app.service.ClearSignatureAction
import app.service.ExpandCollapseToggle
import app.service.OpenSameScreenSettingsAction
import app.service.PenWidth16Action
import app.service.PenWidth2Action
import app.service.PenWidth30Action
import app.service.PenWidth8Action
import app.service.PurpleColorSelector
import app.service.ShareMiniTongAction
import app.service.SignatureGreenSelector
import app.service.SignatureRedSelector
import app.service.SignatureWidthSelector
import app.service.ToggleWhiteboardPanelAction
import app.service.WhiteboardToggle
import app.service.YellowColorSelector
import app.video.RtcManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.Utils
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.view.V2SignatureView
import com.dalverio.survey.R

/**
 * 同屏分享服务：前台服务，在辅流上共享屏幕，并在悬浮窗里提供画笔、颜色和白板。
 */
class TRTCShareScreenService : Service() {

    /**
     * Set only after addView succeeds in addWhiteboardWindow. onDestroy uses it to take the
     * overlay down, so when no overlay was ever added it stays null and nothing is removed.
     */
    @JvmField
    var windowManager: WindowManager? = null

    /**
     * The parameters the overlay was added with. A change to them shows on screen only after they
     * are passed to windowManager.updateViewLayout.
     */
    @JvmField
    var layoutParams: WindowManager.LayoutParams? = null

    /**
     * The inflated overlay root, non-null from a successful addView until onDestroy; onDestroy
     * tests it before calling removeView.
     */
    @JvmField
    var rootView: View? = null

    /**
     * The drawing surface inside the overlay, found by id right after the window is added. It is
     * null before that, after onDestroy, and whenever addWhiteboardWindow failed.
     */
    @JvmField
    var signatureView: V2SignatureView? = null

    /**
     * The service can only be started: binding is refused by returning null.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    @SuppressLint("InflateParams")
    override fun onCreate() {
        super.onCreate()
        // The foreground notification comes first: from API 29 the service is started with
        // startForegroundService.
        val intent = Intent("Move_Task_To_Front")
        // Tapping the notification sends the Move_Task_To_Front broadcast rather than opening an
        // activity. Request code 1003 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
        // service starts, and from Android 12 a mutability flag such as FLAG_IMMUTABLE is
        // required.
        val pendingIntent = PendingIntent.getBroadcast(Utils.getApp(), 1003, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationUtils.getNotification(NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG) {
            it.setSmallIcon(AppUtils.getAppIconId())
            it.setContentTitle(AppUtils.getAppName())
            it.setContentText("屏幕共享中")
            it.setContentIntent(pendingIntent)
            // Ongoing and not auto-cancelling, so while sharing runs the user can neither swipe
            // the notification away nor clear it by tapping.
            it.setOngoing(true)
            it.setAutoCancel(false)
        }
        startForeground(classInit, notification)
        try {
            // Runs after startForeground, so a failing overlay cannot keep the service out of the
            // foreground.
            addWhiteboardWindow()
        } catch (e: Exception) {
            // Without overlay permission addView throws; sharing goes on without the whiteboard.
            LogUtils.dTag("TryCatchUtils", e)
            AppLogger.instance.logThrowable(e, 0xA)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Sharing starts here rather than in onCreate, so it runs on every startService call,
        // while onCreate runs once per service instance.
        RtcManager.instance.startScreenShare()
        // If the process is killed, the system does not recreate the service, so sharing resumes
        // only when the app starts it again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the share even when the overlay was never added, because the share and the overlay
        // are independent.
        RtcManager.instance.stopScreenShare()
        try {
            // removeView throws for a view that is no longer attached. The catch logs it, and
            // cleanup still clears the fields and the notification.
            if (rootView != null) windowManager?.removeView(rootView)
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e, 0xA)
        }
        rootView = null
        signatureView = null
        // Passing true also removes the notification posted in onCreate.
        stopForeground(true)
    }

    /**
     * The window starts collapsed: wrap_content high with the board hidden. WhiteboardToggle
     * switches it to full screen height and back.
     */
    private fun addWhiteboardWindow() {
        val params = WindowManager.LayoutParams()
        // From Android 8.0 apps may only use TYPE_APPLICATION_OVERLAY for overlays. Both types
        // need the draw-over-other-apps permission, and without it addView throws into onCreate's
        // catch.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        // Not focusable, so keys and the soft keyboard stay with the app below. Not touch-modal,
        // so touches outside the window's bounds pass through to whatever is under it, which
        // matters while the window is only toolbar-high.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        // A format with alpha, so the transparent parts of the layout show what is underneath.
        params.format = PixelFormat.RGBA_8888
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.START or Gravity.TOP

        // Inflated without a parent, so the root's own layout_width and layout_height are dropped
        // and the window params above decide its size.
        val view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.float_share_screen, null)
        val wm = Utils.getApp().getSystemService(WINDOW_SERVICE) as WindowManager
        // Added before any field is assigned. If addView throws, all four fields stay null and the
        // click wiring below never runs.
        wm.addView(view, params)
        windowManager = wm
        layoutParams = params
        rootView = view
        signatureView = view.findViewById(R.id.signatureView)

        val toggleLabel = view.findViewById<TextView>(R.id.tvWhiteboard)
        val topBar = view.findViewById<LinearLayout>(R.id.llTop)
        val leftBar = view.findViewById<LinearLayout>(R.id.llLeft)
        val rightBar = view.findViewById<LinearLayout>(R.id.llRight)
        val bottomBar = view.findViewById<LinearLayout>(R.id.llBottom)
        val placeholder = view.findViewById<RelativeLayout>(R.id.rlPlaceholder)
        val panel = view.findViewById<RelativeLayout>(R.id.rlPanel)
        val panelArrow = view.findViewById<ImageView>(R.id.ivPanelArrow)

        toggleLabel.setThrottledClick(click = WhiteboardToggle(toggleLabel, this, topBar, leftBar, rightBar, bottomBar, placeholder))
        bottomBar.setThrottledClick(click = ExpandCollapseToggle(bottomBar, leftBar, rightBar))
        // Built once and reused for every arrow click, unlike the other actions, which are created
        // anew on each click, so anything it keeps lasts across clicks. Its h receives
        // toggleLabel, not the arrow that was clicked.
        val panelToggle = ToggleWhiteboardPanelAction(toggleLabel, panel, panelArrow)
        panelArrow.setThrottledClick { panelToggle.h(toggleLabel) }
        view.findViewById<LinearLayout>(R.id.llClear).setThrottledClick { ClearSignatureAction(this).h(it) }
        view.findViewById<ImageView>(R.id.ivShareMini).setThrottledClick { ShareMiniTongAction(this).h(it) }
        view.findViewById<ImageView>(R.id.ivSettings).setThrottledClick { OpenSameScreenSettingsAction.INSTANCE.h(it) }

        // Pen widths 2, 8, 16, 30 and 50, in that order.
        val w2 = view.findViewById<FrameLayout>(R.id.flWidth2)
        val w8 = view.findViewById<FrameLayout>(R.id.flWidth8)
        val w16 = view.findViewById<FrameLayout>(R.id.flWidth16)
        val w30 = view.findViewById<FrameLayout>(R.id.flWidth30)
        val w50 = view.findViewById<FrameLayout>(R.id.flWidth50)
        // Each width action gets all five frames plus the service, and a fresh instance is built
        // on every click, so no action carries state from one click to the next. The 50 width is
        // wired to SignatureWidthSelector.
        w2.setThrottledClick { PenWidth2Action(w2, w8, w16, w30, w50, this).h(it) }
        w8.setThrottledClick { PenWidth8Action(w2, w8, w16, w30, w50, this).h(it) }
        w16.setThrottledClick { PenWidth16Action(w2, w8, w16, w30, w50, this).h(it) }
        w30.setThrottledClick { PenWidth30Action(w2, w8, w16, w30, w50, this).h(it) }
        w50.setThrottledClick { SignatureWidthSelector(w2, w8, w16, w30, w50, this).h(it) }

        // Swatches red, green, accent, yellow, purple and black, in that order.
        val red = view.findViewById<FrameLayout>(R.id.flColorRed)
        val green = view.findViewById<FrameLayout>(R.id.flColorGreen)
        val accent = view.findViewById<FrameLayout>(R.id.flColorAccent)
        val yellow = view.findViewById<FrameLayout>(R.id.flColorYellow)
        val purple = view.findViewById<FrameLayout>(R.id.flColorPurple)
        val black = view.findViewById<FrameLayout>(R.id.flColorBlack)
        // Same pattern as the widths: every swatch action sees all six frames and the service, and
        // is newly built on each click.
        red.setThrottledClick { SignatureRedSelector(red, green, accent, yellow, purple, black, this).h(it) }
        green.setThrottledClick { SignatureGreenSelector(red, green, accent, yellow, purple, black, this).h(it) }
        accent.setThrottledClick { AccentColorSelector(red, green, accent, yellow, purple, black, this).h(it) }
        yellow.setThrottledClick { YellowColorSelector(red, green, accent, yellow, purple, black, this).h(it) }
        purple.setThrottledClick { PurpleColorSelector(red, green, accent, yellow, purple, black, this).h(it) }
        black.setThrottledClick { BlackColorSelector(red, green, accent, yellow, purple, black, this).h(it) }
    }

    companion object {
        // Id of the share-screen foreground notification
        const val classInit = 10003
    }
}
