/*
 * Removes the most recent marker from the map drawing screen on each undo click.
 */
package welranix;

import android.widget.LinearLayout;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnUndoClick extends Lambda implements Function1 {
    public OnUndoClick(BaseMapDrawActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
        int size = this.activity.getMarkerCount();
        // With no markers, a toast reports that all have been cleared. With exactly one marker,
        // clearPoints is used instead of removing it, so no redraw is called here. With more
        // markers, the last one is removed and the map redrawn.
        if (size != 0) {
            if (size != 1) {
                this.activity.removeLastPoint();
                this.activity.redraw();
            } else {
                this.activity.clearPoints();
            }
        } else {
            ToastHelper.Companion.showError("标记点已被全部清除");
        }
        return Unit.INSTANCE;
    }

    public final BaseMapDrawActivity activity;
}
