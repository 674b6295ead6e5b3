/*
 * Callback that puts the String it receives into the "earNo" EditText of the AddDsActivity form.
 * It replaces any text already there.
 */
package app.survey.callbacks;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalverio.survey.ui.components.task.survey.AddDsActivity;

public final class AddDsEarNoWriter extends tc.j_2 implements sc.l_2 {
    public final AddDsActivity activity;

    public AddDsEarNoWriter(AddDsActivity addDsActivity) {
        super(1);
        activity = addDsActivity;
    }

    @Override
    public Object h(Object obj) {
        String str = (String) obj;
        v8.e_2.h(str, "it");
        ((EditText) ((LinearLayout) this.activity.getBinding().formLayout).findViewWithTag("earNo")).setText(str);
        return jc.m_2.a;
    }
}
