/*
 * Dismisses the LandConfirmDialog when its text view is clicked. Unlike LandConfirmSubmitAction,
 * it does not validate fields, sync view data or call onConfirm.
 */
package app.survey.typeselect;

import android.widget.TextView;

import com.dalverio.survey.ui.view.dialog.LandConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandConfirmCancelAction extends Lambda implements Function1 {
    public final LandConfirmDialog dialog;

    public LandConfirmCancelAction(LandConfirmDialog landConfirmDialog) {
        super(1);
        this.dialog = landConfirmDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((TextView) view, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
