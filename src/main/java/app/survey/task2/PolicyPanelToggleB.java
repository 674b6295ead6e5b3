/*
 * Click callback that collapses or expands the second section of the policy screen. The arrow's
 * rotation stores the state: at -90 degrees the section counts as expanded, so a click turns the
 * arrow to 90 and hides secondContent. At any other rotation the click turns it to -90 and shows
 * secondContent.
 */
package app.survey.task2;

import android.widget.ImageView;

import com.dalverio.survey.ui.components.task.taskDetail.PolicyActivity;

import app.binding.PolicyBinding;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class PolicyPanelToggleB extends j_2 implements l_2 {
    public final PolicyActivity activity;

    public PolicyPanelToggleB(PolicyActivity t) {
        super(1);
        this.activity = t;
    }

    @Override
    public Object h(Object view) {
        e_2.h((ImageView) view, "it");
        // Every path reads activity.binding again and throws if it is null, so the binding must be
        // set before the arrow can be clicked.
        PolicyBinding binding = this.activity.binding;
        if (binding != null) {
            // The exact float comparison holds because only 90 and -90 are written here; an arrow
            // starting at another angle, such as 0, counts as collapsed and expands on the first
            // click.
            if (binding.secondArrow.getRotation() == -90.0f) {
                PolicyBinding binding2 = this.activity.binding;
                if (binding2 != null) {
                    binding2.secondArrow.setRotation(90.0f);
                    PolicyBinding binding3 = this.activity.binding;
                    if (binding3 != null) {
                        // 8 is View.GONE, so the hidden content takes no layout space; the 0 used
                        // below is View.VISIBLE.
                        binding3.secondContent.setVisibility(8);
                    } else {
                        e_2.t("binding");
                        throw null;
                    }
                } else {
                    e_2.t("binding");
                    throw null;
                }
            } else {
                PolicyBinding binding4 = this.activity.binding;
                if (binding4 != null) {
                    binding4.secondArrow.setRotation(-90.0f);
                    PolicyBinding binding5 = this.activity.binding;
                    if (binding5 != null) {
                        binding5.secondContent.setVisibility(0);
                    } else {
                        e_2.t("binding");
                        throw null;
                    }
                } else {
                    e_2.t("binding");
                    throw null;
                }
            }
            return m_2.a;
        }
        e_2.t("binding");
        throw null;
    }
}
