/*
 * Records the screen and microphone to an MP4 in the cache directory from a foreground service.
 * onStartCommand shows an ongoing notification, takes the capture grant from the
 * mediaProjectionIntent extra and keeps it in captureData. It then tears down any running session
 * through release and calls startRecording, which fills projection, recorder, virtualDisplay and
 * outputFile. release stops and frees those four together and returns the file only if the
 * recorder stopped without error; onDestroy calls it and hands an existing file to recordCallback.
 * Both companion fields are shared across instances and outlive the service.
 */
package com.dalverio.base.service

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.IBinder
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalverio.base.utils.AppLogger
import java.io.File

/**
 * 录屏服务：前台服务，用 MediaProjection 把屏幕录成 mp4，停止时把文件交给 recordCallback。
 */
class MediaRecorderService : Service() {

    /**
     * These four fields belong to one recording session, are set by startRecording and are cleared
     * together by release.
     */
    private var projection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationUtils.getNotification(NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG) {
            it.setSmallIcon(AppUtils.getAppIconId())
            it.setContentTitle(AppUtils.getAppName())
            it.setContentText("正在录屏中")
            it.setOngoing(true)
            it.setAutoCancel(false)
        }
        // The service becomes foreground before the projection is requested, because recent
        // Android versions refuse getMediaProjection unless a foreground service is already
        // running.
        startForeground(NOTIFICATION_ID, notification)

        // The permission result of createScreenCaptureIntent, handed over by the activity.
        val data: Intent? = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra("mediaProjectionIntent", Intent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra("mediaProjectionIntent")
        }
        // Without a grant there is nothing to record. START_NOT_STICKY keeps the system from
        // restarting the service after it is killed.
        if (data == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        captureData = data
        // A second start while recording frees the earlier session first. The file that release
        // returns is dropped here, so that recording is not passed to recordCallback.
        release()
        try {
            startRecording(data)
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e, 0xA)
            release()
            stopSelf()
        }
        return START_NOT_STICKY
    }

    private fun startRecording(data: Intent) {
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val mediaProjection = manager.getMediaProjection(Activity.RESULT_OK, data) ?: throw IllegalStateException("no media projection")
        projection = mediaProjection

        // Even sizes, as the encoder requires.
        val width = ScreenUtils.getScreenWidth() / 2 * 2
        val height = ScreenUtils.getScreenHeight() / 2 * 2
        val file = File(cacheDir, "record_" + System.currentTimeMillis() + ".mp4")
        outputFile = file

        @Suppress("DEPRECATION")
        val mediaRecorder = if (Build.VERSION.SDK_INT >= 31) MediaRecorder(this) else MediaRecorder()
        // MediaRecorder needs this order: sources first, then the output format, then file, size
        // and encoders, and prepare last. Any other order throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setOutputFile(file.absolutePath)
        mediaRecorder.setVideoSize(width, height)
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // This is five bits per pixel per second; a 1080 by 2340 screen gives 5 × 1080 × 2340 =
        // 12,636,000 bits per second.
        mediaRecorder.setVideoEncodingBitRate(5 * width * height)
        mediaRecorder.setVideoFrameRate(30)
        mediaRecorder.prepare()
        recorder = mediaRecorder

        // The recorder's surface exists only after prepare, and the display mirrors the screen
        // into it at the recorded size.
        virtualDisplay = mediaProjection.createVirtualDisplay(
            "MediaRecorderService", width, height, ScreenUtils.getScreenDensityDpi(),
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.surface, null, null
        )
        mediaRecorder.start()
    }

    /**
     * Stops and frees everything; returns the recorded file when the recorder stopped cleanly.
     */
    private fun release(): File? {
        var file: File? = null
        try {
            // stop throws when no valid data was recorded, for example when it is called right
            // after start. file then stays null, and the resources below are freed either way.
            recorder?.stop()
            file = outputFile
        } catch (e: Exception) {
            AppLogger.instance.logThrowable(e, 0xA)
        }
        recorder?.release()
        recorder = null
        virtualDisplay?.release()
        virtualDisplay = null
        projection?.stop()
        projection = null
        // With every field cleared, a second call skips each step and returns null.
        outputFile = null
        return file
    }

    override fun onDestroy() {
        super.onDestroy()
        val file = release()
        stopForeground(true)
        // A recording that failed to stop, or a file that no longer exists, is not reported.
        if (file != null && file.exists()) {
            recordCallback?.invoke(file)
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 10004

        // The screen-capture permission result of the running recording
        @JvmField
        var captureData: Intent? = null

        // Receives the recorded file when the service stops
        @JvmField
        var recordCallback: ((File) -> Unit)? = null
    }
}
