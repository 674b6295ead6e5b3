/*
 * Adds the view model's current location as a map point when the save button is clicked. It
 * applies the same policy check as the location input action.
 */
package welranix;

import android.widget.LinearLayout;

import com.amap.api.maps.model.LatLng;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnSaveClick extends Lambda implements Function1 {

    public OnSaveClick(BaseMapDrawActivity mapDrawActivity) {
        super(1);
        this.activity = mapDrawActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
        BaseMapDrawActivity activity = this.activity;
        int code = BaseMapDrawActivity.REQUEST_CODE;
        // Refuses with a toast only when idOrYbId is empty and source is "1".
        if (!(activity.getViewModel().getIdOrYbId().length() == 0) || !Intrinsics.areEqual(this.activity.getViewModel().getSource(), "1")) {
            LatLng location = this.activity.getViewModel().latLng.d();
            // Nothing happens when there is no location, and the redraw follows only when addPoint
            // returns true.
            if (location != null && BaseMapDrawActivity.addPoint$default(this.activity, location, false, 2, null)) {
                this.activity.redraw();
            }
        } else {
            ToastHelper.Companion.showError("请先选择保单");
        }
        return Unit.INSTANCE;
    }

    public final BaseMapDrawActivity activity;

}
