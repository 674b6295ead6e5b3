/*
 * Receives the entry picked in the yes/no popup opened by LandConfirmYesNoPicker and shows that
 * entry's value, not its key, in the dialog's yesNoText view. Each pick overwrites the text of the
 * one before.
 */
package app.survey.typeselect;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.ui.view.dialog.LandConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandConfirmBindAction extends Lambda implements Function1 {
    public final LandConfirmDialog dialog;

    public LandConfirmBindAction(LandConfirmDialog landConfirmDialog) {
        super(1);
        this.dialog = landConfirmDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        KeyValue keyValue = (KeyValue) value;
        Intrinsics.checkNotNullParameter(keyValue, "kv");
        this.dialog.getBinding().yesNoText.setText(keyValue.getValue());
        return Unit.INSTANCE;
    }
}
