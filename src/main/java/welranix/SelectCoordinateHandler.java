/*
 * Takes a picked longitude and latitude as strings and adds that point to the activity's drawing.
 */
package welranix;

import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectCoordinateHandler extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final BaseMapDrawActivity activity;

    public SelectCoordinateHandler(BaseMapDrawActivity baseMapDrawActivity) {
        super(2);
        this.activity = baseMapDrawActivity;
    }

    @Override // function.Function2
    public Unit invoke(String str, String str2) {
        String longitude = str;
        String latitude = str2;
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        // LatLng takes latitude first, so the arguments are swapped from the callback's order. A
        // string that is not a number throws NumberFormatException. The point is added with the
        // flag set to true.
        this.activity.addPoint(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), true);
        return Unit.INSTANCE;
    }
}
