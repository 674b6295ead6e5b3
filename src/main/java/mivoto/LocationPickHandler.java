/*
 * Handles a tap on a search result: it splits the result's location string from the adapter and
 * returns longitude and latitude to the caller as extras before closing.
 */
package mivoto;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.view.View;

import com.dalverio.base.activity.MivoToActivity;
import com.dalverio.base.activity.SearchResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationPickHandler extends Lambda implements Function2 {
    public final MivoToActivity activity;

    public LocationPickHandler(MivoToActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object positionObj) {
        View view = (View) obj;
        int position = ((Number) positionObj).intValue();
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        // Location is "longitude,latitude"
        List list = StringsKt.split(((SearchResult) this.activity.getAdapter().getData().get(position)).getLocation(), new String[]{","}, false, 0);
        Intent intent = new Intent();
        // For the location "116.4,39.9" the split gives ["116.4", "39.9"], so longitude is
        // "116.4"; fewer than two parts would throw IndexOutOfBoundsException on the next line.
        intent.putExtra("longitude", (String) list.get(0));
        intent.putExtra("latitude", (String) list.get(1));
        // -1 is Activity.RESULT_OK, so the caller sees a successful pick carrying this intent.
        this.activity.setResult(-1, intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
