/*
 * Click callback that ends the camera screen: given the clicked LinearLayoutCompat, it calls
 * finish on the held CameraActivity.
 */
package app.camera;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.survey.ui.components.other.camera.CameraActivity;

public final class CloseCameraHandler extends tc.j_2 implements sc.l_2 {
    public final CameraActivity activity;

    public CloseCameraHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object h(Object p0) {
        LinearLayoutCompat it = (LinearLayoutCompat) p0;
        v8.e_2.h(it, "it");
        this.activity.finish();
        return jc.m_2.a;
    }
}
