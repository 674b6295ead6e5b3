/*
 * Receives the scan result map and takes its "code" entry through CommonUtils.orDefaultEmpty. For
 * a non-empty code, it posts a DelayedUploadTask carrying the activity and code to the window's
 * decor view.
 */
package app.calnovex;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;

import java.util.Map;

import app.ui.callback.DelayedUploadTask;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import v8.Intrinsics;
import kotlin.Unit;

/**
 * 扫码结果回调：取出 code，非空时延时 2 秒处理
 */
public final class CalnoVexScanResultCallback extends Lambda implements Function1 {
    public final CalnoVexNoBindListActivity activity;

    @Override
    public final Object invoke(Object arg) {
        Map it = (Map)arg;
        Intrinsics.checkNotNullParameter(it, "it");
        String code = CommonUtils.orDefaultEmpty((CharSequence)it.get("code"), null, 1);
        if (code.length() > 0) {
            // View.postDelayed runs the task on the UI thread once 2000 ms have passed, so the
            // upload task can touch the activity's views.
            this.activity.getWindow().getDecorView().postDelayed(new DelayedUploadTask(this.activity, code), 2000L);
        }

        return Unit.INSTANCE;
    }

    public CalnoVexScanResultCallback(CalnoVexNoBindListActivity activity) {
        super(1);
        this.activity = activity;
    }
}
