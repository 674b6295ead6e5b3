/*
 * Click callback that flips the camera torch: it reads the torch state from the view's bound
 * Camera and turns the torch on unless the state reports it on.
 */
package app.camera;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.norroren.NorroRenView;

public final class SwitchCameraHandler extends tc.j_2 implements sc.l_2 {
    public final CameraActivity activity;

    public SwitchCameraHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object h(Object p0) {
        LinearLayoutCompat it = (LinearLayoutCompat) p0;
        v8.e_2.h(it, "it");
        NorroRenView norroRenView = (NorroRenView) this.activity.getBinding().cameraView;
        androidx.camera.core.Camera camera = norroRenView.camera;
        // With no bound camera the click does nothing.
        if (camera != null) {
            androidx.camera.core.CameraControl cameraControl = camera.getCameraControl();
            androidx.camera.core.Camera currentCamera = norroRenView.camera;
            boolean enabled = false;
            if (currentCamera != null) {
                Integer state = currentCamera.getCameraInfo().getTorchState().getValue();
                // Only a state of 1 counts as on; null or any other value counts as off, so the
                // next click turns the torch on.
                if (state != null && state.intValue() == 1) {
                    enabled = true;
                }
            }
            // invert the state currently reported by the camera
            cameraControl.enableTorch(!enabled);
        }
        return jc.m_2.a;
    }
}
