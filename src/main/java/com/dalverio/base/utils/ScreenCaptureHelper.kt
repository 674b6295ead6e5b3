/*
 * Starts the system screen-capture consent flow from an activity, and stops MediaRecorderService
 * after clearing its captured data.
 */
package com.dalverio.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import com.dalverio.base.service.MediaRecorderService
import com.blankj.utilcode.util.ServiceUtils

/**
 * Activity获取屏幕capture
 */
class ScreenCaptureHelper {

    var isRecording = false

    var resultIntent: Intent? = null


    fun requestScreenCapture(activity: Activity) {
        val mediaProjectionManager =
            activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
        // The user's answer arrives in the activity's onActivityResult under request code 10001;
        // this class does not read it.
        activity.startActivityForResult(captureIntent, 10001)
    }


    fun stopRecording() {
        try {
            // The flag and captureData are cleared before stopService, and any exception from that
            // call is swallowed.
            isRecording = false
            MediaRecorderService.captureData = null
            ServiceUtils.stopService(MediaRecorderService::class.java)
        } catch (e: Exception) {
        }
    }
}
