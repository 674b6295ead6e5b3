/*
 * Builds the result of a drawn land plot and hands it on through the activity's runMain as a
 * SaveLandInfoAction. The result is a land record made from the id and the detail's area, one
 * coordinate record per marker position, and the detail itself.
 */
package welranix;

import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.dalverio.survey.ui.components.map.PrpcmobileCoordinateDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Lambda;

public final class BuildLandResultTask extends Lambda<Object> implements Function0<Object> {
    public final BaseMapDrawActivity activity;
    public final String landId;
    public final PrpcmobileLandDetailDto landDetail;

    public BuildLandResultTask(String str, PrpcmobileLandDetailDto prpcmobileLandDetailDto, BaseMapDrawActivity baseMapDrawActivity) {
        super(0);
        this.landId = str;
        this.landDetail = prpcmobileLandDetailDto;
        this.activity = baseMapDrawActivity;
    }

    @Override // function.RefreshController
    public Object invoke() {
        ArrayList<PrpcmobileCoordinateDto> arrayList = new ArrayList<>();
        // The area comes from the detail passed in, not from the marker positions.
        PrpcmobileLandDto prpcmobileLandDto = new PrpcmobileLandDto(this.landId, this.landDetail.getLandArea());
        Iterator<LatLng> it = this.activity.getMarkerPositions().iterator();
        while (it.hasNext()) {
            LatLng next = it.next();
            // Each coordinate is tagged with the land id and stored as strings in longitude,
            // latitude order. With no markers the list stays empty.
            arrayList.add(new PrpcmobileCoordinateDto(this.landId, String.valueOf(next.longitude), String.valueOf(next.latitude)));
        }
        BaseMapDrawActivity baseMapDrawActivity = this.activity;
        // Both records are complete before this call, so the action receives the finished
        // coordinate list.
        baseMapDrawActivity.runMain(new SaveLandInfoAction(baseMapDrawActivity, this.landDetail, this.landId, prpcmobileLandDto, arrayList, null));
        return Unit.INSTANCE;
    }
}
