/*
 * List adapter that renders each LatLng as one item_location_input row.
 */
package app.survey.typeselect;

import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.adapter.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LocationAdapter extends BaseListAdapter<LatLng> {
    public LocationAdapter() {
        super(R.layout.item_location_input, null, 2, null);
    }

    @Override // app.adapter.BaseListAdapter
    public void convert(BaseViewHolder baseViewHolder, LatLng latLng) {
        LatLng latLng2 = latLng;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(latLng2, "item");
        // Longitude is written before latitude, with two spaces between the parts. For example,
        // latitude 30.5 and longitude 114.3 show as 经度：114.3  纬度：30.5.
        baseViewHolder.setText(R.id.tvLocationValue, "经度：" + latLng2.longitude + "  纬度：" + latLng2.latitude);
    }
}
