/*
 * Click handler that reads the text in etScanState and, when it is not empty, passes it unchanged
 * to CalnoVexNoBindListActivity.uploadEarNo for the same activity.
 */
package app.calnovex;

import android.widget.Button;

import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import v8.Intrinsics;
import kotlin.Unit;

public final class CalnoVexSearchAction extends Lambda implements Function1 {

    public final CalnoVexNoBindListActivity activity;

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((Button)arg, "it");
        CalnoVexNoBindListActivity activity = this.activity;
        int flag = CalnoVexNoBindListActivity.zero;
        String earNo = activity.getBinding().etScanState.getText().toString();
        // An empty field does nothing; the text is not trimmed, so a field holding only spaces is
        // still passed on.
        if (earNo.length() > 0) {
            CalnoVexNoBindListActivity.uploadEarNo(this.activity, earNo);
        }

        return Unit.INSTANCE;
    }

    public CalnoVexSearchAction(CalnoVexNoBindListActivity activity) {
        super(1);
        this.activity = activity;
    }
}
