/*
 * Handles the result of a BleManager connect started by ScanResultCallback, writing progress to
 * the activity's state text and, on success, moving the chain on to subscription.
 */
package mivoto;

import android.widget.TextView;

import com.dalverio.base.activity.CalnoVexActivity;
import com.dalverio.base.utils.BleManager;

import app.ui2.TextViewHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectCallback extends Lambda implements Function1 {
    public final CalnoVexActivity activity;

    public ConnectCallback(CalnoVexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Unboxing requires a non-null Boolean; a null result would throw NullPointerException
        // here.
        if (!(Boolean) obj) {
            CalnoVexActivity calnoVexActivity = this.activity;
            CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
            TextView stateText = calnoVexActivity.getBleStateText();
            // On failure the message is joined with the activity's retry hint and the chain stops
            // here.
            TextViewHelper.setConcatText("连接BT05设备失败", this.activity.getRetryHint(), stateText);
        } else {
            CalnoVexActivity calnoVexActivity = this.activity;
            CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
            calnoVexActivity.getBleStateText().setText("订阅BT05设备耳标服务中");
            // SubscribeCalnoVexCallback receives the subscribe outcome next.
            BleManager.instance.subscribe(new SubscribeCalnoVexCallback(this.activity));
        }

        return Unit.INSTANCE;
    }
}
