/*
 * Reacts to the initialization result at the head of the shown device chain: failure shows a
 * message plus the retry hint, success starts a scan.
 */
package mivoto;

import android.widget.TextView;

import com.dalverio.base.activity.CalnoVexActivity;
import com.dalverio.base.utils.BleManager;

import app.ui2.TextViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InitCallback extends Lambda implements Function1 {
    public final CalnoVexActivity activity;

    public InitCallback(CalnoVexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A null argument would fail on unboxing with NullPointerException.
        if (!(Boolean) obj) {
            CalnoVexActivity calnoVexActivity = this.activity;
            CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
            TextView stateText = calnoVexActivity.getBleStateText();
            // No further BleManager call is made after a failure.
            TextViewHelper.setConcatText("初始化失败", this.activity.getRetryHint(), stateText);
        } else {
            CalnoVexActivity calnoVexActivity = this.activity;
            CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
            calnoVexActivity.getBleStateText().setText("扫描BT05设备中");
            // The scan's result string goes to ScanResultCallback, which connects to it or reports
            // that nothing was found.
            BleManager.instance.scan(new ScanResultCallback(this.activity));
        }

        return Unit.INSTANCE;
    }
}
