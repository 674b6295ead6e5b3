/*
 * Photo-capture callback for the camera screen that checks limits before taking a shot. In order,
 * location must be enabled, the view model's image count must be below maxCount, and, unless
 * maxTotalSize is Long.MAX_VALUE, the summed size of the image files still on disk must be below
 * it. If all three pass, it switches the recording UI off, plays a tone and calls takePicture on
 * the view's ImageCapture with a CaptureCallback that wraps a CameraAnalysisObserver.
 */
package app.camera;

import android.media.AudioManager;
import android.media.ToneGenerator;

import capture.CaptureCallback;

import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.norroren.NorroRenView;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

public final class CapturePhotoHandler extends tc.j_2 implements sc.l_2 {
    public final CameraActivity activity;

    public CapturePhotoHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object h(Object p0) {
        v8.e_2.h((kotlin.Unit) p0, "it");
        CameraActivity cameraActivity = this.activity;
        CameraActivity.Companion companion = CameraActivity.Companion;
        Objects.requireNonNull(cameraActivity);
        if (PopupUtilsKt.checkLocationEnabled(cameraActivity)) {
            // A count equal to maxCount already blocks: with maxCount 3 and three images held, the
            // fourth shot is refused.
            if (cameraActivity.getViewModel().images.size() >= ((Number) cameraActivity.maxCount.getValue()).intValue()) {
                ToastHelper.Companion.showError("AI识别的照片最多拍摄三张");
            } else {
                // Long.MAX_VALUE stands for no size limit, which skips the walk over the files.
                if (((Number) cameraActivity.maxTotalSize.getValue()).longValue() != Long.MAX_VALUE) {
                    // total size of the photo files that still exist
                    long sum = 0L;
                    Iterator<Image> iterator = cameraActivity.getViewModel().images.iterator();
                    while (iterator.hasNext()) {
                        File file = iterator.next().getFile();
                        // Files removed from disk add nothing, so deleting photos frees room for
                        // more shots.
                        if (file.exists()) {
                            sum += file.length();
                        }
                    }
                    // Reaching the limit exactly also blocks: 5,000,000 bytes held against a
                    // 5,000,000-byte limit refuses the shot.
                    if (sum >= ((Number) cameraActivity.maxTotalSize.getValue()).longValue()) {
                        ToastHelper.Companion.showError("拍摄照片已经超过最大值，不能继续拍摄");
                        return jc.m_2.a;
                    }
                }
                cameraActivity.updateRecordingUi(false);
                NorroRenView norroRenView = (NorroRenView) cameraActivity.getBinding().cameraView;
                CameraAnalysisObserver cameraAnalysisObserver = new CameraAnalysisObserver(cameraActivity, 3);
                // Without an ImageCapture use case no picture can be taken, so only a long toast
                // is shown.
                if (norroRenView.imageCapture == null) {
                    ToastUtils.showLong("相机组件初始化失败");
                } else {
                    // Any failure while creating or playing the tone is swallowed, so the picture
                    // is still taken.
                    try {
                        // The ToneGenerator is created once and kept on the view for later shots.
                        if (norroRenView.toneGenerator == null) {
                            norroRenView.toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                        }
                        norroRenView.toneGenerator.startTone(28);
                    } catch (Exception e) {
                    }
                    norroRenView.imageCapture.takePicture(norroRenView.executor, new CaptureCallback(norroRenView, cameraAnalysisObserver));
                }
            }
        }
        return jc.m_2.a;
    }
}
