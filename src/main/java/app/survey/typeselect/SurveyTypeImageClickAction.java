/*
 * Clicking the image view shows an error-style toast whose text is the entry at index 1 of the
 * fragment's typeOptions. It selects no type and leaves the dialog open.
 */
package app.survey.typeselect;

import android.widget.ImageView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SurveyTypeImageClickAction extends Lambda implements Function1 {
    public final SurveyTypeDialogFragment fragment;

    public SurveyTypeImageClickAction(SurveyTypeDialogFragment surveyTypeDialogFragment) {
        super(1);
        this.fragment = surveyTypeDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((ImageView) view, "it");
        ToastHelper.Companion.showError((String) this.fragment.typeOptions.get(1));
        return Unit.INSTANCE;
    }
}
