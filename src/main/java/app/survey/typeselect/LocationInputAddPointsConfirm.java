/*
 * Confirm action for the latitude/longitude branch of LocationInputSubmitAction: it sends the
 * adapter's full point list to the dialog's callback and closes the dialog. Any coordinates still
 * typed in the two fields are dropped, not added as a point.
 */
package app.survey.typeselect;

import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.ui.view.dialog.LocationInputDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationInputAddPointsConfirm extends Lambda implements Function0 {
    public final LocationInputDialog dialog;

    public LocationInputAddPointsConfirm(LocationInputDialog locationInputDialog) {
        super(0);
        this.dialog = locationInputDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        LocationInputDialog locationInputDialog = this.dialog;
        Function1<List<LatLng>, Unit> callback = locationInputDialog.callback;
        if (callback != null) {
            callback.invoke(LocationInputDialog.adapterOf(locationInputDialog).getData());
        }
        // The dismiss happens whether or not a callback is registered, so closing never depends on
        // a listener.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
