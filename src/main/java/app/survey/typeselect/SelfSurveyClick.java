/*
 * Click handler for a text view that sends "1" to the fragment's selectedType with no permission
 * lookup, unlike the self, video and mutual handlers, which read the saved user first.
 */
package app.survey.typeselect;

import android.widget.TextView;

import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;

public final class SelfSurveyClick extends tc.j_2 implements sc.l_2 {
    public final SurveyTypeDialogFragment fragment;

    public SelfSurveyClick(SurveyTypeDialogFragment surveyTypeDialogFragment) {
        super(1);
        this.fragment = surveyTypeDialogFragment;
    }

    @Override
    public Object h(Object o) {
        v8.e_2.h((TextView) o, "it");
        // SurveyTypeListener.onChanged styles "1" as the xc row, not the self row.
        this.fragment.selectedType.k("1");
        return jc.m_2.a;
    }
}
