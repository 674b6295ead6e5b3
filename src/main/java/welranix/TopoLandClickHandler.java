/*
 * On a tap of the text view, this starts the map drawing screen through
 * MapDrawLauncher.start$default. It passes 0, the list activity's landId, "1", three nulls and 57.
 */
package welranix;

import android.widget.TextView;

import com.dalverio.survey.ui.components.map.TopoLandListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.download.MapDrawLauncher;

public final class TopoLandClickHandler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final TopoLandListActivity activity;

    public TopoLandClickHandler(TopoLandListActivity topoLandListActivity) {
        super(1);
        this.activity = topoLandListActivity;
    }

    @Override // function.Function1
    public Unit invoke(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "it");
        // landId is read at tap time, so the launch uses whatever id the activity holds at that
        // moment.
        MapDrawLauncher.Companion.start$default(MapDrawLauncher.companion, 0, this.activity.landId, "1", null, null, null, 57);
        return Unit.INSTANCE;
    }
}
