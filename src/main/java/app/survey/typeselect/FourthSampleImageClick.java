/*
 * Click handler for an image view that shows the fourth entry of the dialog fragment's typeOptions
 * through ToastHelper.showError, then returns jc.m_2.a.
 */
package app.survey.typeselect;

import android.widget.ImageView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;

public final class FourthSampleImageClick extends tc.j_2 implements sc.l_2 {
    public final SurveyTypeDialogFragment fragment;

    public FourthSampleImageClick(SurveyTypeDialogFragment surveyTypeDialogFragment) {
        super(1);
        this.fragment = surveyTypeDialogFragment;
    }

    @Override
    public Object h(Object o) {
        v8.e_2.h((ImageView) o, "it");
        // Index 3 is the highest any sibling handler reads, so typeOptions needs at least four
        // entries for this line to find one.
        ToastHelper.Companion.showError(this.fragment.typeOptions.get(3));
        return jc.m_2.a;
    }
}
