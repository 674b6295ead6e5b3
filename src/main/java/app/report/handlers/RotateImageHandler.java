/*
 * Toggles the fold section of the report detail screen when the arrow image is tapped, using the
 * arrow's rotation as the only record of whether it is open.
 */
package app.report.handlers;

import android.widget.ImageView;

import com.dalverio.survey.ui.components.report.ReportDetailActivity;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

/**
 * 图片旋转与布局可见性切换。
 */
public final class RotateImageHandler extends j_2 implements l_2 {

    public final ReportDetailActivity activity;

    public RotateImageHandler(ReportDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        e_2.h((ImageView) it, "it");
        // Exactly -90 means open: the arrow turns to 90 and the layout is hidden (8 is GONE); any
        // other angle opens it, setting -90 and making it visible (0 is VISIBLE).
        if (activity.getBinding().arrowIcon.getRotation() == -90.0f) {
            activity.getBinding().arrowIcon.setRotation(90.0f);
            activity.getBinding().foldLayout.setVisibility(8);
        } else {
            activity.getBinding().arrowIcon.setRotation(-90.0f);
            activity.getBinding().foldLayout.setVisibility(0);
        }
        return m_2.a;
    }
}
