/*
 * Calls clearPoints on the map drawing screen when the clear button, a LinearLayout, is clicked;
 * the clicked view is null-checked but otherwise unused.
 */
package welranix;

import android.widget.LinearLayout;

import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnClearClick extends Lambda implements Function1 {
    public OnClearClick(BaseMapDrawActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((LinearLayout) obj, "it");
        BaseMapDrawActivity activity = this.activity;
        int code = BaseMapDrawActivity.REQUEST_CODE;
        // Unlike the undo action, this does no marker count check, so clearing an empty map is not
        // reported.
        activity.clearPoints();
        return Unit.INSTANCE;
    }

    public final BaseMapDrawActivity activity;
}
