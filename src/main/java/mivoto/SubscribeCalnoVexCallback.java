/*
 * Handles the subscribe outcome, the last step of the shown device chain: failure shows a message
 * with the retry hint, success shows the read prompt and installs start and end hooks on
 * BleManager.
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

public final class SubscribeCalnoVexCallback extends Lambda implements Function1 {
    public final CalnoVexActivity activity;

    public SubscribeCalnoVexCallback(CalnoVexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Unboxing a null argument would throw NullPointerException.
        if (!(Boolean) obj) {
            CalnoVexActivity calnoVexActivity = this.activity;
            CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
            TextView stateText = calnoVexActivity.getBleStateText();
            TextViewHelper.setConcatText("订阅BT05设备耳标服务失败", this.activity.getRetryHint(), stateText);
        } else {
            CalnoVexActivity calnoVexActivity = this.activity;
            CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
            calnoVexActivity.getBleStateText().setText(this.activity.getReadPrompt());
            BleManager bleManager = BleManager.instance;
            CalnoVexActivity activity = this.activity;
            // Both hooks hold the same activity, so their text updates land in one state view.
            ShowCalnoVexText start = new ShowCalnoVexText(activity);
            UpdateTagList end = new UpdateTagList(activity);
            Intrinsics.checkNotNullParameter(start, "start");
            Intrinsics.checkNotNullParameter(end, "end");
            // These are static fields, so each successful subscribe replaces any hooks set before,
            // including ones holding an earlier activity.
            BleManager.onStart = start;
            BleManager.onEnd = end;
        }

        return Unit.INSTANCE;
    }
}
