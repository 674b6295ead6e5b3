/*
 * Callback that starts video recording from the camera screen. It posts a CameraTask of kind 2 to
 * hide the top layout and shows a start message. It then gets an .mp4 file named from the user
 * code and current millis through SurveyFilePaths.getImageFile for the view model's testInfoId.
 * Finally it starts recording on the view with a RecordCallback that wraps a ReactionHandler for
 * that file.
 */
package app.camera;

import androidx.camera.video.VideoCapture;

import app.camera.preview.ReactionHandler;

import capture.RecordCallback;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.norroren.NorroRenView;

import java.io.File;
import java.util.Objects;

public final class StartVideoHandler extends tc.j_2 implements sc.l_2 {
    public final CameraActivity activity;

    public StartVideoHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object h(Object p0) {
        v8.e_2.h((kotlin.Unit) p0, "it");
        CameraActivity cameraActivity = this.activity;
        // Kind 2 falls into CameraTask's default branch, which hides topLayout.
        cameraActivity.runOnUiThread(new CameraTask(cameraActivity, 2));
        Objects.requireNonNull(this.activity);
        ToastHelper.Companion.showError("视频录制开始");
        String userCode = com.blankj.utilcode.util.SPUtils.getInstance("userSP").getString("user_code");
        if (userCode == null) {
            userCode = "";
        }
        // Same naming scheme as saved photos, with a .mp4 extension: user code u1 at 12345 ms
        // gives app_u1_12345.mp4.
        String filename = "app_" + userCode + '_' + System.currentTimeMillis() + ".mp4";
        File videoFile = SurveyFilePaths.getImageFile(CommonUtils.orDefaultEmpty(this.activity.getViewModel().testInfoId, null, 1), filename);
        NorroRenView norroRenView = (NorroRenView) this.activity.getBinding().cameraView;
        CameraActivity cameraActivity2 = this.activity;
        ReactionHandler reactionHandler = new ReactionHandler(cameraActivity2, videoFile, filename);
        VideoCapture<?> videoCapture = norroRenView.videoCapture;
        // Without a VideoCapture use case the start message has still been shown, but no recording
        // begins.
        if (videoCapture != null) {
            norroRenView.startRecording(videoFile, norroRenView.executor, new RecordCallback(norroRenView, reactionHandler, videoFile));
        }
        return jc.m_2.a;
    }
}
