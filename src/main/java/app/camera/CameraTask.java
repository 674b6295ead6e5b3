/*
 * A Runnable that performs one of three camera-screen actions on the activity it holds, chosen by
 * the kind given at construction; StartVideoHandler and StopVideoHandler post it through
 * runOnUiThread. Kind 0 starts the camera view with the activity's pig-kind and video flags plus a
 * CameraAnalysisObserver. Kind 1 switches the recording UI off and stops recording. Any other kind
 * hides topLayout.
 */
package app.camera;

import androidx.camera.video.VideoCapture;

import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.norroren.NorroRenView;

public final class CameraTask implements Runnable {
    /**
     * Fixed at construction; every value other than 0 and 1 falls to the default branch, so the 2
     * passed by StartVideoHandler hides the top layout.
     */
    public final int kind;
    public final CameraActivity activity;

    public CameraTask(CameraActivity cameraActivity, int type) {
        this.kind = type;
        if (type != 1) {
            this.activity = cameraActivity;
        } else {
            this.activity = cameraActivity;
        }
    }

    // 0: start the camera, 1: stop video recording, otherwise: hide the top layout
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraActivity cameraActivity = this.activity;
                CameraActivity.Companion companion = CameraActivity.Companion;
                v8.e_2.h(cameraActivity, "this$0");
                NorroRenView norroRenView = (NorroRenView) cameraActivity.getBinding().cameraView;
                CameraAnalysisObserver cameraAnalysisObserver = new CameraAnalysisObserver(cameraActivity, 2);
                norroRenView.start(cameraActivity.isPigKind(), cameraActivity.canVideo(), cameraAnalysisObserver);
                return;
            case 1:
                CameraActivity cameraActivity2 = this.activity;
                CameraActivity.Companion companion2 = CameraActivity.Companion;
                v8.e_2.h(cameraActivity2, "this$0");
                // The UI is switched off before the check below, so it changes even when nothing
                // is being recorded.
                cameraActivity2.updateRecordingUi(false);
                VideoCapture<?> videoCapture = ((NorroRenView) cameraActivity2.getBinding().cameraView).videoCapture;
                // Recording is only stopped when the view has a VideoCapture use case.
                if (videoCapture != null) {
                    ((NorroRenView) cameraActivity2.getBinding().cameraView).stopRecording();
                    return;
                }
                return;
            default:
                CameraActivity cameraActivity3 = this.activity;
                v8.e_2.h(cameraActivity3, "this$0");
                cameraActivity3.getBinding().topLayout.setVisibility(8);
                return;
        }
    }
}
