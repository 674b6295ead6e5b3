/*
 * Shows a popup of a fire's details when one of its map markers is tapped. The listener scans the
 * map activity's fire list for the first fire whose marker matches the tapped one, fills the
 * address, find time, land, area and degree rows of an inflated layout, and shows it in a confirm
 * popup.
 */
package app.fire;

import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.view.KeyValueView;
import com.dalverio.fire.FireMapActivity;
import com.dalverio.fire.model.Fire;
import com.dalverio.survey.R;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FireMarkerClickListener implements AMap.OnMarkerClickListener {
    public final FireMapActivity activity;

    public FireMarkerClickListener(FireMapActivity fireMapActivity) {
        this.activity = fireMapActivity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        FireMapActivity mapActivity = this.activity;
        FireMapActivity.Companion launcher = FireMapActivity.Companion;
        Iterator<Fire> it = ((Iterable<Fire>) mapActivity.getFires()).iterator();
        while (true) {
            if (it.hasNext()) {
                Fire next = it.next();
                // The match is the first fire for which v8.e_2.d of its marker and the tapped
                // marker returns true.
                if (v8.e_2.d(next.getMaker(), marker)) {
                    // With no parent, the layout's root layout params are not applied during
                    // inflation. The area row multiplies the parsed firearea by 100 and appends a
                    // fixed unit suffix: "0.25" gives 25.0.
                    View view = LayoutInflater.from(mapActivity).inflate(R.layout.adapter_fire_home, null);
                    ((KeyValueView) view.findViewById(R.id.kvAddress)).setValue(next.toFullAddress());
                    ((KeyValueView) view.findViewById(R.id.kvFindTime)).setValue(next.getFindTime());
                    ((KeyValueView) view.findViewById(R.id.kvLand)).setValue(CommonUtils.orDefaultEmptyDefault(next.getLand(), null, 1));
                    ((KeyValueView) view.findViewById(R.id.kvArea)).setValue(CommonUtils.parseDoubleOrZeroDefault(next.getFirearea(), 0.0d, 1) * 100 + "\u516c\u9877");
                    ((KeyValueView) view.findViewById(R.id.kvDegree)).setValue(CommonUtils.orDefaultEmptyDefault(next.getTrusted(), null, 1));
                    PopupUtilsKt.showViewConfirmDefault(view, null, null, null, null, 15);
                    break;
                }
            } else {
                // A tap on a marker that no fire in the list owns ends here, and the exception
                // leaves the click callback.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // Returning false reports the click as not consumed, so the map's own marker handling
        // still runs after the popup.
        return false;
    }
}
