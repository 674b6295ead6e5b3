/*
 * Click handler for an image view that shows the third entry of the dialog fragment's typeOptions
 * through ToastHelper.showError, then returns jc.m_2.a.
 */
package app.survey.typeselect;

import android.widget.ImageView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;

public final class ThirdSampleImageClick extends tc.j_2 implements sc.l_2 {
    public final SurveyTypeDialogFragment fragment;

    public ThirdSampleImageClick(SurveyTypeDialogFragment surveyTypeDialogFragment) {
        super(1);
        this.fragment = surveyTypeDialogFragment;
    }

    @Override
    public Object h(Object o) {
        v8.e_2.h((ImageView) o, "it");
        // Index 2 is fixed here; the sibling handlers read 0 and 3, so typeOptions must hold at
        // least four entries for all of them.
        ToastHelper.Companion.showError(this.fragment.typeOptions.get(2));
        return jc.m_2.a;
    }
}
