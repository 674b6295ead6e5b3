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
        w.f_2 camera = norroRenView.camera;
        // The click does nothing until a camera is bound.
        if (camera != null) {
            w.h_2 cameraControl = camera.a();
            w.f_2 currentCamera = norroRenView.camera;
            // Only a reported state of 1 counts as enabled. A null or other state gives false, so
            // the call passes true.
            boolean enabled = false;
            if (currentCamera != null) {
                Integer state = (Integer) currentCamera.getCameraInfo().b().d();
                if (state != null && state.intValue() == 1) {
                    enabled = true;
                }
            }
            // invert the state currently reported by the camera
            cameraControl.j(!enabled);
        }
        return jc.m_2.a;
    }
}
