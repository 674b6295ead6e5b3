/*
 * Drives a small map-drawing flow through a transparent UtilsTransActivity. Companion.start stores
 * a result callback in a static field, fills the launch intent via MapIntentExtras, and starts the
 * activity with the single lazily created delegate. onCreated opens one of two map screens chosen
 * by the "type" extra. onActivityResult then either switches to the other screen with the returned
 * "center", hands the result intent to the callback, or finishes. startMapActivity copies the four
 * string extras from the trans activity's intent into each map screen's intent.
 */
package app.download;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.ui.components.map.AMapDrawActivity;
import com.dalverio.survey.ui.components.map.BoxMapDrawActivity;
import com.blankj.utilcode.util.UtilsTransActivity;

import kotlin.Lazy;
import kotlin.Unit;

import sc.l_2;

public final class MapDrawLauncher extends UtilsTransActivity.TransActivityDelegate {
    /**
     * Static and overwritten by every start, so only the latest caller's callback receives a
     * result.
     */
    public static kotlin.jvm.functions.Function1<? super Intent, Unit> callback;
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;
    /**
     * Every launch reuses this one delegate; per-launch data lives in the activity's intent.
     */
    public static final kotlin.Lazy<MapDrawLauncher> instanceLazy = kotlin.LazyKt.lazy(InstanceFactory.INSTANCE);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final void start(int type, String idOrYbid, String source, String idNo, String familyName, kotlin.jvm.functions.Function1<? super Intent, Unit> function1) {
            MapDrawLauncher.callback = function1;
            UtilsTransActivity.start(new MapIntentExtras(type, idOrYbid, source, idNo, familyName), (MapDrawLauncher) ((Lazy) MapDrawLauncher.instanceLazy).getValue());
        }

        /**
         * Each mask bit selects a default: 1 sets type 201, and 2, 4, 8 and 16 set idOrYbid,
         * source, idNo and familyName to "". Example: mask 30 keeps the given type and blanks all
         * four strings. function1 has no default.
         */
        public static void start$default(Companion companion, int i, String str, String source, String str2, String str3, kotlin.jvm.functions.Function1 function1, int i2) {
            companion.start((i2 & 1) != 0 ? 201 : i, (i2 & 2) != 0 ? "" : str, (i2 & 4) != 0 ? "" : source,
                    (i2 & 8) != 0 ? "" : str2, (i2 & 16) != 0 ? "" : str3, function1);
        }
    }

    @Override
    public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
        // A missing "type" extra opens the 201 screen, and the first screen gets no center.
        startMapActivity(activity, activity.getIntent().getIntExtra("type", 201), null);
    }

    @Override
    public void onActivityResult(UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
        LatLng latLng = null;
        int next;
        // 996 and 997 swap screens and pass along the returned center, which stays null when data
        // is null; 998 and every other code finish the activity.
        switch (resultCode) {
            case 996:
                if (data != null) {
                    latLng = (LatLng) data.getParcelableExtra("center");
                }
                next = 202;
                break;
            case 997:
                if (data != null) {
                    latLng = (LatLng) data.getParcelableExtra("center");
                }
                next = 201;
                break;
            // The callback runs only when it and data are both non-null; falling through then
            // finishes the activity either way.
            case 998: {
                kotlin.jvm.functions.Function1 function1 = callback;
                if (function1 != null && data != null) {
                    function1.invoke(data);
                }
            }
            // fall through
            default:
                activity.finish();
                return;
        }
        startMapActivity(activity, next, latLng);
    }

    /**
     * Only type 201 opens AMapDrawActivity, with request code 201; any other type opens
     * BoxMapDrawActivity with request code 202.
     */
    public final void startMapActivity(UtilsTransActivity activity, int type, LatLng center) {
        if (type == 201) {
            Intent pageIntent = new Intent(activity, AMapDrawActivity.class);
            pageIntent.putExtra("idOrYbid", activity.getIntent().getStringExtra("idOrYbid"));
            pageIntent.putExtra("activity_source", activity.getIntent().getStringExtra("activity_source"));
            pageIntent.putExtra("id_no", activity.getIntent().getStringExtra("id_no"));
            pageIntent.putExtra("family_name", activity.getIntent().getStringExtra("family_name"));
            pageIntent.putExtra("center", center);
            activity.startActivityForResult(pageIntent, 201);
            return;
        }
        Intent pageIntent2 = new Intent(activity, BoxMapDrawActivity.class);
        pageIntent2.putExtra("idOrYbid", activity.getIntent().getStringExtra("idOrYbid"));
        pageIntent2.putExtra("activity_source", activity.getIntent().getStringExtra("activity_source"));
        pageIntent2.putExtra("id_no", activity.getIntent().getStringExtra("id_no"));
        pageIntent2.putExtra("family_name", activity.getIntent().getStringExtra("family_name"));
        pageIntent2.putExtra("center", center);
        activity.startActivityForResult(pageIntent2, 202);
    }
}
