/*
 * Two-argument item-click callback for the camera screen's tag list: it takes the clicked view and
 * an int position, ignores the position, and passes the view's tag as a string to the view model's
 * selectTag.
 */
package app.camera;

import android.view.View;

import com.dalverio.survey.ui.components.other.camera.CameraActivity;

public final class ItemTagClickHandler extends tc.j_2 implements sc.p_2 {
    public final CameraActivity activity;

    public ItemTagClickHandler(CameraActivity cameraActivity) {
        super(2);
        this.activity = cameraActivity;
    }

    @Override
    public Object l(Object p0, Object p1) {
        View view = (View) p0;
        ((Number) p1).intValue();
        v8.e_2.h(view, "view");
        CameraActivity cameraActivity = this.activity;
        CameraActivity.Companion companion = CameraActivity.Companion;
        // A view without a tag makes toString throw NullPointerException here.
        cameraActivity.getViewModel().selectTag(view.getTag().toString());
        return jc.m_2.a;
    }
}
