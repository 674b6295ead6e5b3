/*
 * Handles the two buttons of SurveyTypeDialogFragment, picked by the id given at construction, and
 * closes the dialog after either one. Id 0 reports the selected type through onTypeSelected; any
 * other id calls onConfirmed with no argument.
 */
package app.survey.typeselect;

import android.app.Dialog;
import android.view.View;

import com.dalverio.survey.ui.view.dialog.SurveyTypeDialogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyTypeClickListener implements View.OnClickListener {
    public final int id;
    public final SurveyTypeDialogFragment fragment;

    public SurveyTypeClickListener(SurveyTypeDialogFragment surveyTypeDialogFragment, int id) {
        this.id = id;
        this.fragment = surveyTypeDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                SurveyTypeDialogFragment surveyTypeDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(surveyTypeDialogFragment, "this$0");
                Function1 onTypeSelected = surveyTypeDialogFragment.onTypeSelected;
                String selected = surveyTypeDialogFragment.selectedType.d();
                // A null selection is reported as the empty string, so onTypeSelected always
                // receives a non-null value.
                if (selected == null) {
                    selected = "";
                }
                onTypeSelected.invoke(selected);
                // The callback runs before the dismiss, and when getDialog() returns null the
                // dismiss is skipped without error.
                Dialog dialog = surveyTypeDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                SurveyTypeDialogFragment surveyTypeDialogFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(surveyTypeDialogFragment2, "this$0");
                // onConfirmed receives nothing from selectedType; it runs first, and the dialog
                // closes afterwards if it exists.
                surveyTypeDialogFragment2.onConfirmed.invoke();
                Dialog dialog2 = surveyTypeDialogFragment2.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
