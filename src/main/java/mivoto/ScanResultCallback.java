/*
 * Receives a scan result from BleManager as a string: an empty string means no device was found
 * and shows a failure with the retry hint, while any other value is passed to BleManager.connect.
 */
package mivoto;

import android.widget.TextView;

import com.dalverio.base.activity.CalnoVexActivity;
import com.dalverio.base.utils.BleManager;

import app.ui2.TextViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanResultCallback extends Lambda implements Function1 {
    public final CalnoVexActivity activity;

    public ScanResultCallback(CalnoVexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        String it2 = (String) obj;
        // Null input throws from Intrinsics before any check runs.
        Intrinsics.checkNotNullParameter(it2, "it2");
        if (it2.length() == 0) {
            CalnoVexActivity calnoVexActivity = this.activity;
            CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
            TextView stateText = calnoVexActivity.getBleStateText();
            TextViewHelper.setConcatText("未扫描到BT05设备", this.activity.getRetryHint(), stateText);
        } else {
            CalnoVexActivity calnoVexActivity = this.activity;
            CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
            // The status text is set before connecting so the user sees progress while the attempt
            // runs.
            calnoVexActivity.getBleStateText().setText("连接BT05设备中");
            // The same string serves as the connection target; ConnectCallback handles the
            // outcome.
            BleManager.instance.connect(it2, new ConnectCallback(this.activity));
        }

        return Unit.INSTANCE;
    }
}
