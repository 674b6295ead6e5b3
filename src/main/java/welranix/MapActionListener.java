/*
 * Observes two different LiveData streams for the map drawing screen, chosen by type: 0 receives
 * upload results and any other value receives location fixes. On an upload result it closes the
 * dialog; on success it also clears the drawn points and shows a toast, and on failure it shows
 * the error message. On a location fix it moves the camera once, and only while auto-locating is
 * still pending.
 */
package welranix;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import network.json.GsonProvider;
import kotlin.jvm.internal.Intrinsics;

public final class MapActionListener implements Observer {
    public MapActionListener(BaseMapDrawActivity activity, int i) {
        super();
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                BaseMapDrawActivity activity = this.activity;
                kotlin.Result result = (kotlin.Result) obj;
                int code = BaseMapDrawActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is dismissed on success and on failure; the drawn points are cleared
                // only on success, so a failed upload keeps them for another try.
                activity.dismissDialog();
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // The unwrapped value is tested against kotlin.Result.Failure. A failure whose
                // throwable or message is missing hands null to the toast.
                Object data = jc.g_2.value(result);
                if (!(data instanceof kotlin.Result.Failure)) {
                    activity.clearPoints();
                    ToastHelper.Companion.showError("上传成功");
                    break;
                } else {
                    ToastHelper.Companion companion = ToastHelper.Companion;
                    Throwable e = jc.g_2.a(data);
                    companion.showError(e == null ? null : e.getMessage());
                    break;
                }
            default:
                BaseMapDrawActivity mapActivity = this.activity;
                LatLng it = (LatLng) obj;
                int code2 = BaseMapDrawActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(mapActivity, "this$0");
                // Runs only while autoLocate is set and the map is ready. Clearing autoLocate
                // afterwards means later location fixes no longer move the camera.
                if (mapActivity.getViewModel().autoLocate && mapActivity.isMapReady()) {
                    Log.d("dev-map", GsonProvider.GSON.toJson(it));
                    // A center passed in the launching intent takes precedence over the current
                    // location fix.
                    LatLng center = (LatLng) mapActivity.getIntent().getParcelableExtra("center");
                    mapActivity.moveCamera2(center == null ? com.blankj.utilcode.util.f_2.o(it) : com.blankj.utilcode.util.f_2.o(center), mapActivity.getZoomLevel());
                    mapActivity.getViewModel().autoLocate = false;
                    return;
                }
                return;
        }
    }

    public final int type;
    public final BaseMapDrawActivity activity;
}
