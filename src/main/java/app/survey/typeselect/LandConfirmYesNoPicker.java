/*
 * Opens a single-choice popup of the shared yes/no entries from KeyValueKt when a text view in
 * LandConfirmDialog is clicked. The choice is routed to a new LandConfirmBindAction for the same
 * dialog, which writes it into yesNoText. This action changes nothing in the dialog itself.
 */
package app.survey.typeselect;

import android.content.Context;
import android.widget.TextView;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.view.dialog.LandConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandConfirmYesNoPicker extends Lambda implements Function1 {
    public final LandConfirmDialog dialog;

    public LandConfirmYesNoPicker(LandConfirmDialog landConfirmDialog) {
        super(1);
        this.dialog = landConfirmDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((TextView) view, "it");
        Context context = this.dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        PopupUtilsKt.showSingleChoiceDefault$default(context, KeyValueKt.getYesNoData(), false, new LandConfirmBindAction(this.dialog), 2);
        return Unit.INSTANCE;
    }
}
