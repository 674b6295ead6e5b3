/*
 * Callback that stops video recording by posting a CameraTask of kind 1 to the UI thread, where
 * the recording UI is switched off and the view stops recording if it has a VideoCapture.
 */
package app.camera;

import com.dalverio.survey.ui.components.other.camera.CameraActivity;

public final class StopVideoHandler extends tc.j_2 implements sc.l_2 {
    public final CameraActivity activity;

    public StopVideoHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object h(Object p0) {
        v8.e_2.h((kotlin.Unit) p0, "it");
        CameraActivity cameraActivity = this.activity;
        CameraActivity.Companion companion = CameraActivity.Companion;
        cameraActivity.runOnUiThread(new CameraTask(cameraActivity, 1));
        return jc.m_2.a;
    }
}
