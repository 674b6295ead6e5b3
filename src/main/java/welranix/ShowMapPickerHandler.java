/*
 * On a click, this registers a SelectCoordinateHandler for the activity as LocationPicker's
 * callback and starts the picker. A coordinate chosen there then arrives as a new point in the
 * drawing.
 */
package welranix;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.base.utils.LocationPicker;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.blankj.utilcode.util.UtilsTransActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowMapPickerHandler extends Lambda<Unit> implements Function1<LinearLayoutCompat, Unit> {
    public final BaseMapDrawActivity activity;

    public ShowMapPickerHandler(BaseMapDrawActivity baseMapDrawActivity) {
        super(1);
        this.activity = baseMapDrawActivity;
    }

    @Override // function.Function1
    public Unit invoke(LinearLayoutCompat linearLayoutCompat) {
        Intrinsics.checkNotNullParameter(linearLayoutCompat, "it");
        LocationPicker locationPicker = LocationPicker.INSTANCE;
        SelectCoordinateHandler selectCoordinateHandler = new SelectCoordinateHandler(this.activity);
        Intrinsics.checkNotNullParameter(selectCoordinateHandler, "onSelect");
        // The callback is stored in a static field before start, so the picker already has it when
        // it opens. Each click replaces the handler set by the previous one.
        LocationPicker.locationCallback = selectCoordinateHandler;
        UtilsTransActivity.start((LocationPicker) ((Lazy) LocationPicker.lazyInstance).getValue());
        return Unit.INSTANCE;
    }
}
