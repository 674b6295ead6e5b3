/*
 * Reads the label of the btnBleState view and acts on it. A label containing the retry hint reruns
 * initDevice, one containing the click-to-read hint asks BleManager.instance to read, and any
 * other label is shown as an error toast.
 */
package app.calnovex;

import android.widget.TextView;

import com.dalverio.base.utils.BleManager;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.calnovex.CalnoVexNoBindListActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import v8.Intrinsics;
import kotlin.Unit;

/**
 * 按输入框内容处理：重新初始化设备、打开扫描，或通过 ToastHelper 显示内容
 */
public final class CalnoVexInputSubmitAction extends Lambda implements Function1 {

    public final CalnoVexNoBindListActivity activity;

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((TextView)arg, "it");
        CalnoVexNoBindListActivity activity = this.activity;
        int flag = CalnoVexNoBindListActivity.zero;
        String text = activity.getBinding().btnBleState.getText().toString();

        // The checks run in this order, so a label holding both hints takes the retry branch; the
        // false argument makes each match case-sensitive.
        if (kotlin.text.StringsKt.contains(text, this.activity.getRetryHint(), false)) {
            this.activity.initDevice();
        } else if (kotlin.text.StringsKt.contains(text, this.activity.getClickToReadHint(), false)) {
            BleManager.instance.read();
        } else {
            ToastHelper.instance.showError(text);
        }
        return Unit.INSTANCE;
    }

    public CalnoVexInputSubmitAction(CalnoVexNoBindListActivity activity) {
        super(1);
        this.activity = activity;
    }
}
