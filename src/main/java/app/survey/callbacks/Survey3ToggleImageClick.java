/*
 * Click handler that uses the rotation of titleNine in binding.second as the only record of
 * whether cameraRv4 is open. At exactly 0° it turns the icon to 180° and sets cameraRv4 to GONE.
 * At any other angle it turns the icon back to 0° and makes cameraRv4 VISIBLE.
 */
package app.survey.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.binding.CameraBinding;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

/**
 * 点击标题图标时：图标未旋转则旋转 180° 并隐藏对应区域，否则恢复 0° 并显示该区域。
 */
public final class Survey3ToggleImageClick extends tc.j_2 implements sc.l_2 {
    public final Survey3Fragment fragment;

    public Survey3ToggleImageClick(Survey3Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object o) {
        v8.e_2.h((ImageView) o, "it");
        CameraBinding cameraBinding9 = (CameraBinding) fragment.binding.second;
        // The float comparison is exact, so any other angle, such as 90° left by an unfinished
        // animation, counts as collapsed and the next click expands.
        if (((ImageView) cameraBinding9.titleNine).getRotation() == 0f) {
            ((ImageView) ((CameraBinding) fragment.binding.second).titleNine).setRotation(180f);
            ((CameraBinding) fragment.binding.second).cameraRv4.setVisibility(View.GONE);
        } else {
            ((ImageView) ((CameraBinding) fragment.binding.second).titleNine).setRotation(0f);
            ((CameraBinding) fragment.binding.second).cameraRv4.setVisibility(View.VISIBLE);
        }
        return jc.m_2.a;
    }
}
