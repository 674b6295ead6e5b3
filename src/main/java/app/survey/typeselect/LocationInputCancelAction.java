/*
 * Closes the location input dialog when its text view is clicked, without calling the callback, so
 * points added to the list are not passed on.
 */
package app.survey.typeselect;

import android.widget.TextView;

import com.dalverio.survey.ui.view.dialog.LocationInputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationInputCancelAction extends Lambda implements Function1 {
    public final LocationInputDialog dialog;

    public LocationInputCancelAction(LocationInputDialog locationInputDialog) {
        super(1);
        this.dialog = locationInputDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((TextView) view, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
