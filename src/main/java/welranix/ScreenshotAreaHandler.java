/*
 * Receives a map screenshot. When there is one, it computes the area of the marker polygon and
 * formats it as square metres, mu and hectares. It then saves the image with the land id, the
 * positions and the area text through a SaveLandImageCoroutine on the IO dispatcher. The returned
 * LiveData is observed by a ScreenshotSaveObserver that carries the callback. A null bitmap only
 * shows a failure toast.
 */
package welranix;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalverio.base.utils.ScreenshotSaveObserver;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import util.NumberFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.helper.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Lambda;

public final class ScreenshotAreaHandler extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final Function0<Unit> callback;
    public final BaseMapDrawActivity activity;
    public final String landId;

    public ScreenshotAreaHandler(BaseMapDrawActivity baseMapDrawActivity, String str, Function0<Unit> refreshController) {
        super(1);
        this.activity = baseMapDrawActivity;
        this.landId = str;
        this.callback = refreshController;
    }

    @Override // function.Function1
    public Unit invoke(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        if (bitmap2 != null) {
            List<LatLng> markerPositions = this.activity.getMarkerPositions();
            // calculateArea treats the marker list as the polygon's vertices and returns the area
            // in square metres as a float.
            float calculateArea = AMapUtils.calculateArea(markerPositions);
            // square metres to mu
            double areaInMu = calculateArea * 0.0015d;
            String muText = NumberFormatter.formatDouble(areaInMu, 2, true);
            // Each figure is formatted with 2 as the digit argument, and the three are joined with
            // tabs. For 1000 m², the mu value is 1000 × 0.0015 = 1.5, and the third value is 1.5 ×
            // 0.0666667 ≈ 0.1.
            String areaText = NumberFormatter.formatFloat(calculateArea, 2, true) + " m²\t" + muText + " 亩\t" + NumberFormatter.formatDouble(areaInMu * 0.0666667d, 2, true) + " 公顷";
            Function0<Unit> refreshController = this.callback;
            LandViewModel viewModel = this.activity.getViewModel();
            String landId = this.landId;
            // The view model must not be null. The checks below then reject a null bitmap, id,
            // position list or area text before the save starts.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(bitmap2, "bitMap");
            Intrinsics.checkNotNullParameter(landId, "landId");
            Intrinsics.checkNotNullParameter(markerPositions, "loglngs");
            Intrinsics.checkNotNullParameter(areaText, "area");
            // Saving runs on Dispatchers.IO, and the result is observed with the activity as owner.
            LiveData liveData = AppHelper.createLiveData(Dispatchers.getIO(), 0L, new SaveLandImageCoroutine(landId, viewModel, bitmap2, markerPositions, areaText, null), 2);
            BaseMapDrawActivity baseMapDrawActivity = this.activity;
            liveData.observe(baseMapDrawActivity, new ScreenshotSaveObserver(refreshController, 2));
        } else {
            ToastHelper.Companion.showToast("截屏失败!");
        }
        return Unit.INSTANCE;
    }
}
