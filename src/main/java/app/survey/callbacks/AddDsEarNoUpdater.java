/*
 * Callback that takes a String and writes it into the EditText tagged "earNo" inside the
 * AddDsActivity's form layout.
 */
package app.survey.callbacks;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalverio.survey.ui.components.task.survey.AddDsActivity;

public final class AddDsEarNoUpdater extends tc.j_2 implements sc.l_2 {
    public final AddDsActivity activity;

    public AddDsEarNoUpdater(AddDsActivity addDsActivity) {
        super(1);
        activity = addDsActivity;
    }

    @Override
    public Object h(Object obj) {
        v8.e_2.h((String) obj, "it");
        ((EditText) ((LinearLayout) activity.getBinding().formLayout).findViewWithTag("earNo")).setText((String) obj);
        return jc.m_2.a;
    }
}
