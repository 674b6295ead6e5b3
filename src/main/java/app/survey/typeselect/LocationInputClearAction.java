/*
 * Click handler for an image view in LocationInputDialog; the clicked view is only null-checked
 * and carries no data.
 */
package app.survey.typeselect;

import android.widget.ImageView;

import com.dalverio.survey.ui.view.dialog.LocationInputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationInputClearAction extends Lambda implements Function1 {
    public final LocationInputDialog dialog;

    public LocationInputClearAction(LocationInputDialog locationInputDialog) {
        super(1);
        this.dialog = locationInputDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((ImageView) view, "it");
        // All handling is delegated to the dialog's addLocation.
        LocationInputDialog.addLocation(this.dialog);
        return Unit.INSTANCE;
    }
}
