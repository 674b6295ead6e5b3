/*
 * Runs when a yes/no answer arrives for starting a screen recording. On yes, it names an output
 * file, checks the shared ScreenCaptureHelper held by the activity, and starts
 * MediaRecorderService with the stored projection intent. On no, it resets the activity's camera
 * capture view. The recording flag on the helper is the state shared with the activity: it is set
 * before the service starts and cleared again on the paths that do not start it.
 */
package com.dalverio.base.video;

import android.content.Intent;
import android.os.Build;

import com.dalverio.base.service.MediaRecorderService;
import com.dalverio.base.utils.ActivityAction;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ScreenCaptureHelper;
import com.dalverio.base.utils.SurveyFilePaths;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;

import java.io.File;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 *
 *  description :录屏开始流程
 */
public final class ScreenRecordStarter extends Lambda<Unit> implements Function1<Boolean,Unit> {
    
    public final BaseTRTCVideoActivity activity;
    
    
    public ScreenRecordStarter(BaseTRTCVideoActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public Unit invoke(Boolean granted) {
        // The Boolean is unboxed here, so a null argument would throw before any branch runs.
        if (granted) {
            // 开始录屏
            String userCode = SPUtils.getInstance("userSP").getString("user_code");
            // A missing user code leaves an empty segment. For example, code "u1" gives
            // "app_u1_<random uuid>.mp4", and no code gives "app__<uuid>.mp4".
            String fileName = "app_" + (userCode != null ? userCode : "") + "_" + UUID.randomUUID() + ".mp4";
            File file = SurveyFilePaths.getImageFile(activity.getViewModel().userId, fileName);
            ScreenCaptureHelper screenCapture = activity.getRecorderState();
            FileCallbackHandler callback = new FileCallbackHandler(file, activity);
            try {
                // When the helper already reports recording, only a message popup is shown and the
                // flag is cleared. No second service is started.
                if (screenCapture.isRecording()) {
                    PopupUtilsKt.showMessagePopup(activity, null, "\u6b63\u5728\u5f55\u5c4f\u4e2d", null, null, true, false,
                            false, false, null, null, null, 2029);
                    screenCapture.setRecording(false);
                } else {
                    // The flag is raised before the projection intent is checked. The
                    // no-permission branch below lowers it again.
                    screenCapture.setRecording(true);
                    File.createTempFile("temp_" + System.currentTimeMillis(), ".mp4");
                    Intent projectionIntent = screenCapture.getResultIntent();
                    if (projectionIntent != null) {
                        // Any running recorder service is stopped first, so the new intent and
                        // callback start a fresh instance.
                        ServiceUtils.stopService(MediaRecorderService.class);
                        Intent intent = new Intent(activity, MediaRecorderService.class);
                        intent.putExtra("mediaProjectionIntent", projectionIntent);
                        // The callback goes into the service's static field before the start call,
                        // so it is already set when the start request is issued.
                        MediaRecorderService.recordCallback = callback;
                        // On SDK 29 and above the service is started as a foreground service.
                        // Below that, a plain startService is used.
                        if (Build.VERSION.SDK_INT >= 29) {
                            activity.startForegroundService(intent);
                        } else {
                            activity.startService(intent);
                        }
                    } else {
                        // 没有录屏授权，提示开启
                        PopupUtilsKt.showMessagePopup(activity, null, "\u8bf7\u5f00\u542f\u5f55\u5c4f\u6743\u9650", null, null,
                                false, false, false, false, null, null, new ActivityAction(screenCapture, activity), 1021);
                        screenCapture.setRecording(false);
                    }
                }
            } catch (Exception e) {
                // 启动录屏失败时不做处理
            }
        } else {
            // 处理拒绝情况
            activity.getCameraTakeView().resetState();
        }
        // Every path returns Unit, including the case where an exception was swallowed.
        return Unit.INSTANCE;
    }
}
