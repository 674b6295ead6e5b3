/*
 * Click handler that toggles the file list cameraRv9 in binding.second and keeps its state only in
 * iconNine's rotation. At 0° the list is open, so a click turns the icon to 180° and sets the list
 * GONE. Any other angle turns the icon back to 0° and makes the list VISIBLE.
 */
package app.survey.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CameraBinding;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

/**
 * 点击图标时：图标未旋转则旋转 180° 并隐藏文件列表，否则恢复 0° 并显示文件列表。
 */
public final class Survey3ToggleListClick extends tc.j_2 implements sc.l_2 {
    public final Survey3Fragment fragment;

    public Survey3ToggleListClick(Survey3Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object o) {
        v8.e_2.h((ImageView) o, "it");
        CameraBinding cameraBinding9 = (CameraBinding) fragment.binding.second;
        // GONE instead of INVISIBLE removes the list from layout, so views below it move up while
        // it is collapsed.
        if (((ImageView) cameraBinding9.iconNine).getRotation() == 0f) {
            ((ImageView) ((CameraBinding) fragment.binding.second).iconNine).setRotation(180f);
            ((RecyclerView) ((CameraBinding) fragment.binding.second).cameraRv9).setVisibility(View.GONE);
        } else {
            ((ImageView) ((CameraBinding) fragment.binding.second).iconNine).setRotation(0f);
            ((RecyclerView) ((CameraBinding) fragment.binding.second).cameraRv9).setVisibility(View.VISIBLE);
        }
        return jc.m_2.a;
    }
}
