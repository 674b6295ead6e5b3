/*
 * Click callback for a camera-screen layout: given the clicked LinearLayoutCompat, it calls
 * toggleLensFacing on the activity's NorroRenView and returns jc.m_2.a.
 */
package app.camera;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.norroren.NorroRenView;

public final class CameraControlClickHandler extends tc.j_2 implements sc.l_2 {
    public final CameraActivity activity;

    public CameraControlClickHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object h(Object p0) {
        // The cast throws ClassCastException if this callback is bound to anything other than a
        // LinearLayoutCompat.
        LinearLayoutCompat it = (LinearLayoutCompat) p0;
        v8.e_2.h(it, "it");
        ((NorroRenView) this.activity.getBinding().cameraView).toggleLensFacing();
        return jc.m_2.a;
    }
}
