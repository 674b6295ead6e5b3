/*
 * Click handler that stores a CalnoVexScanResultCallback for the no-bind list activity in
 * QrScanActivity's static resultCallback. It then starts the lazily created QrScanActivity
 * instance through UtilsTransActivity.
 */
package app.calnovex;

import android.widget.TextView;

import com.dalverio.base.utils.QrScanActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;
import com.blankj.utilcode.util.UtilsTransActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import v8.Intrinsics;
import kotlin.Unit;

// 点击USB摄像头按钮
public final class CalnoVexScanClickAction extends Lambda implements Function1 {

    public final CalnoVexNoBindListActivity activity;

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((TextView)arg, "it");
        QrScanActivity companion = QrScanActivity.Companion;

        Function1 callback = new CalnoVexScanResultCallback(this.activity);
        Intrinsics.checkNotNullParameter(callback, "onResultCallback");
        // The callback goes into a static field before the scan screen starts, so each click
        // replaces the last one and only the latest activity receives the result.
        QrScanActivity.resultCallback = callback;
        UtilsTransActivity.start((QrScanActivity) ((kotlin.Lazy)QrScanActivity.lazyInstance).getValue());
        return Unit.INSTANCE;
    }

    public CalnoVexScanClickAction(CalnoVexNoBindListActivity activity) {
        super(1);
        this.activity = activity;
    }
}
