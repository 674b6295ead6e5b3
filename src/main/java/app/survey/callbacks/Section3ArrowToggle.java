/*
 * Click handler that collapses or expands the third photo section. It turns the titleFour arrow
 * between 0 and 180 degrees and hides or shows cameraRv3 to match.
 */
package app.survey.callbacks;

import android.widget.ImageView;

import app.binding.CameraBinding;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

public final class Section3ArrowToggle extends tc.j_2 implements sc.l_2 {

    public final Survey3Fragment fragment;

    public Section3ArrowToggle(Survey3Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object it) {
        v8.e_2.h((ImageView) it, "it");
        // The float compare is exact, so only a rotation of precisely 0 counts as expanded; any
        // other angle, say 90, resets to 0 and shows the list. Visibility 8 is View.GONE and 0 is
        // View.VISIBLE.
        if (((ImageView) ((CameraBinding) this.fragment.binding.second).titleFour).getRotation() == 0.0f) {
            ((ImageView) ((CameraBinding) this.fragment.binding.second).titleFour).setRotation(180.0f);
            ((CameraBinding) this.fragment.binding.second).cameraRv3.setVisibility(8);
        } else {
            ((ImageView) ((CameraBinding) this.fragment.binding.second).titleFour).setRotation(0.0f);
            ((CameraBinding) this.fragment.binding.second).cameraRv3.setVisibility(0);
        }
        return jc.m_2.a;
    }
}
