/*
 * Flips a panel between VISIBLE and GONE on each click and turns the arrow to match: 180 degrees
 * when the panel is hidden, 0 when it is shown.
 */
package app.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class TogglePanelAction extends j_2 implements l_2 {

    public final RelativeLayout panel;
    public final ImageView arrow;

    @Override
    public java.lang.Object h(java.lang.Object obj) {
        e_2.h((ImageView) obj, "it");
        View view = this.panel;
        // A null panel, or one that is INVISIBLE rather than GONE, counts as not visible, so the
        // else branch runs; an INVISIBLE panel therefore becomes VISIBLE.
        boolean visible = view != null && view.getVisibility() == View.VISIBLE;
        View view2 = this.panel;
        if (visible) {
            view2.setVisibility(View.GONE);
            this.arrow.setRotation(180.0f);
        } else {
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            // The arrow is used without a null check, so it must be non-null even when the panel
            // is null.
            this.arrow.setRotation(0.0f);
        }
        return m_2.a;
    }

    public TogglePanelAction(RelativeLayout relativeLayout, ImageView imageView) {
        super(1);
        this.panel = relativeLayout;
        this.arrow = imageView;
    }
}
