package welranix;

import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.dalverio.survey.ui.components.map.PrpcmobileCoordinateDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDto;
import com.dalverio.survey.ui.components.map.UploadLanCdRequestBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action of the upload dialog: sends the drawn land (its area and its points in drawing
 * order) for the policy the screen was opened with through the view model's uploadRequest. The
 * upload result observer (MapActionListener, type 0) dismisses the loading dialog and, on success,
 * clears the points. The land and its points share one new serial number.
 */
public final class UploadLandCoroutine extends Lambda<Unit> implements Function0<Unit> {
    public final BaseMapDrawActivity activity;

    public UploadLandCoroutine(BaseMapDrawActivity baseMapDrawActivity) {
        super(0);
        this.activity = baseMapDrawActivity;
    }

    @Override
    public Unit invoke() {
        String serialNo = UUID.randomUUID().toString();
        List<PrpcmobileCoordinateDto> coordinates = new ArrayList<>();
        for (LatLng latLng : this.activity.getMarkerPositions()) {
            // Longitude before latitude, as BuildLandResultTask builds them.
            coordinates.add(new PrpcmobileCoordinateDto(serialNo, String.valueOf(latLng.longitude), String.valueOf(latLng.latitude)));
        }
        PrpcmobileLandDto land = new PrpcmobileLandDto(serialNo, this.activity.getLandArea());
        UploadLanCdRequestBean request = new UploadLanCdRequestBean(this.activity.getViewModel().getIdOrYbId(),
                Collections.singletonList(land), coordinates, null, null, "0");
        this.activity.showDialog("加载中...", false);
        this.activity.getViewModel().uploadRequest.k(request);
        return Unit.INSTANCE;
    }
}
