/*
 * Click handler, built with the no-bind list activity, that empties the etScanState text field and
 * returns Unit to satisfy Function1.
 */
package app.calnovex;

import android.widget.Button;

import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import v8.Intrinsics;
import kotlin.Unit;

/**
 * 清空耳标号输入框
 */
public final class CalnoVexClearInputAction extends Lambda implements Function1
{

    public final CalnoVexNoBindListActivity activity;

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((Button)arg, "it");
        CalnoVexNoBindListActivity activity = this.activity;
        int flag = CalnoVexNoBindListActivity.zero;
        activity.getBinding().etScanState.setText((CharSequence)"");
        return Unit.INSTANCE;
    }

    public CalnoVexClearInputAction(CalnoVexNoBindListActivity activity) {
        // Arity 1 passed to Lambda matches the single Button argument that invoke expects.
        super(1);
        this.activity = activity;
    }
}
