/*
 * Acts as a capture button: a short tap reports a photo, and a longer hold records video with a
 * countdown and a progress ring. ACTION_DOWN starts a coroutine that stamps nowTime every 100 ms,
 * calls executeCamera(false) and requests a redraw. Release, cancel or reaching maxDuration calls
 * executeCamera(true). Every decision uses duration = nowTime - pressTime - 500, so the first 500
 * ms of a hold still count as a tap. setListeners supplies the callbacks, and resetState stops the
 * coroutine and clears the state.
 */
package com.dalverio.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout
import com.dalverio.base.utils.CoroutineScopeHolder
import com.dalverio.survey.R
import com.blankj.utilcode.util.ColorUtils as ResUtils
import util.DensityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 自定义拍照布局
 * 可长按录像
 */
open class CameraFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var recording = false
    /**
     * Only assigned when a press starts with video enabled, hence the isInitialized check in
     * resetState.
     */
    private lateinit var job: Job
    private var pressTime: Long = 0
    private var nowTime: Long = 0
    /**
     * Measured after the 500 ms grace period, so a hold is stopped at about 10.5 s.
     */
    private var maxDuration: Long = 10000
    private var videoEnabled = true

    private val paint = Paint()
    private var onClickCallback: ((Unit) -> Unit)? = null
    private var onStartVideoCallback: ((Unit) -> Unit)? = null
    private var onStopVideoCallback: ((Unit) -> Unit)? = null
    private var onProgressCallback: ((Long) -> Unit)? = null
    /**
     * The last countdown second sent to onProgressCallback, so each value is sent once.
     */
    private var lastTickSecond: Long = 0
    /**
     * Also insets the arc by half its width so the stroke is not clipped at the edges.
     */
    private val strokeWidth = DensityUtils.dpToPx(6f).toFloat()


    init {
        isClickable = true
        paint.isAntiAlias = true
        paint.color = ResUtils.getColor(R.color.colorAccent)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled && isClickable) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // ACTION_UP only acts while isPressed is true; the auto-stop clears it, so the
                    // later release does not fire a second stop.
                    isPressed = true
                    Log.d("dev-camera", "---------执行按下操作---------")
                    if (videoEnabled) {
                        pressTime = System.currentTimeMillis()
                        job =
                            CoroutineScopeHolder.createScope().launch {
                                for (i in 1..Int.MAX_VALUE) { // 计数器，避免无限循环
                                    nowTime = System.currentTimeMillis()
                                    executeCamera(false)
                                    postInvalidate()
                                    // With maxDuration 10000 this is true on the first tick after
                                    // 10.5 s of holding; cancel does not stop the current pass, so
                                    // the stop below still runs, and the following delay ends the
                                    // loop.
                                    if (nowTime - pressTime - 500 > maxDuration) {
                                        job.cancel()
                                        executeCamera(true)
                                        isPressed = false
                                    }
                                    delay(100)
                                }
                            }
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isPressed) {
                        isPressed = false
                        // duration uses the last tick's nowTime, not the release time: a release
                        // at 450 ms after a tick at 400 ms gives 400 - 500 = -100, a photo.
                        executeCamera(true)
                        if (videoEnabled) {
                            job.cancel()
                            postInvalidate()
                        }
                    }
                }
            }
        }
        return true
    }

    private fun executeCamera(isRelease: Boolean) {
        Log.d("dev-camera", "---------执行相机execute方法--------- $isRelease")
        val duration = nowTime - pressTime - 500
        if (isRelease) {
            if (duration <= 0) {
                // 拍照
                onClickCallback?.invoke(Unit)
                Log.d("dev-camera", "---------拍照完成---------")
            } else {
                // 录制
                if (recording) {// 如果recording为false，表示根本没开始录制
                    onStopVideoCallback?.invoke(Unit)
                    Log.d("dev-camera", "---------录制完成---------")
                }
                if (duration >= maxDuration) {
                    // Only after an auto-stop at maxDuration is the countdown reset and 0 sent.
                    lastTickSecond = 0
                    // 重置进度条数字
                    onProgressCallback?.invoke(0)
                }
            }
            recording = false
        } else {
            if (duration > 0) {
                // The first tick past the grace period starts recording.
                if (!recording) {
                    Log.d("dev-camera", "---------开始录制---------")
                    recording = true
                    onStartVideoCallback?.invoke(Unit)
                } else {
                    if (duration <= 500) return // 录制高于500ms才会更新进度
                    // 进度条进度更新
                    val tickSecond = (maxDuration - duration) / 1000 + 1
                    if (lastTickSecond != tickSecond) {
                        lastTickSecond = tickSecond
                        onProgressCallback?.invoke(lastTickSecond)
                    }
                }
            }
        }
    }

    /**
     * With videoEnabled false, presses start no coroutine and onStartVideoCallback is never
     * called.
     */
    fun setListeners(
        videoEnabled: Boolean,
        click: (Unit) -> Unit,
        startVideo: (Unit) -> Unit,
        stopVideo: (Unit) -> Unit,
        progress: ((Long) -> Unit)?
    ) {
        this.videoEnabled = videoEnabled
        onClickCallback = click
        onStartVideoCallback = startVideo
        onStopVideoCallback = stopVideo
        onProgressCallback = progress
    }

    /**
     * Clears press and recording state and redraws the empty ring; lastTickSecond is kept.
     */
    fun resetState() {
        Log.d("dev-camera", "---------执行resetVideoUI()方法---------")
        isClickable = true
        if (::job.isInitialized) job.cancel()
        isPressed = false
        recording = false
        nowTime = 0
        pressTime = 0
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (recording) {
            val duration = nowTime - pressTime - 500
            if (duration > 0) {
                // Half of maxDuration fills half the ring: duration 5000 of 10000 sweeps 180
                // degrees clockwise from the top (-90).
                val sweepAngle = (duration.toFloat() / maxDuration * 360)
                canvas.drawArc(
                    strokeWidth / 2,
                    strokeWidth / 2,
                    width - strokeWidth / 2,
                    height - strokeWidth / 2,
                    -90F,
                    sweepAngle,
                    false,
                    paint
                )
            }
        } else {
            canvas.drawArc(
                strokeWidth / 2,
                strokeWidth / 2,
                width - strokeWidth / 2,
                height - strokeWidth / 2,
                -90F,
                0F,
                false,
                paint
            )
        }
    }
}
