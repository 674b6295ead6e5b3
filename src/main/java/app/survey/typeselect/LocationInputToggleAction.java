/*
 * Switches LocationInputDialog between its two entry modes by swapping the label of changeButton
 * and then calling the dialog's updateVisibility.
 */
package app.survey.typeselect;

import android.widget.Button;

import com.dalverio.survey.ui.view.dialog.LocationInputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationInputToggleAction extends Lambda implements Function1 {
    public final LocationInputDialog dialog;

    public LocationInputToggleAction(LocationInputDialog locationInputDialog) {
        super(1);
        this.dialog = locationInputDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        Button button = (Button) view;
        Intrinsics.checkNotNullParameter(button, "it");
        Button button2 = this.dialog.changeButton;
        if (button2 != null) {
            // The new label depends on the clicked view's text: 批量录入 becomes 单个录入, and anything
            // else becomes 批量录入. LocationInputSubmitAction reads this same label to decide which
            // fields to check.
            button2.setText(Intrinsics.areEqual(button.getText(), "批量录入") ? "单个录入" : "批量录入");
            this.dialog.updateVisibility();
            return Unit.INSTANCE;
        }
        // Reached only when changeButton is unset, so the label is never flipped and
        // updateVisibility is not called.
        Intrinsics.throwUninitializedPropertyAccessException("locationInputChange");
        throw null;
    }
}
