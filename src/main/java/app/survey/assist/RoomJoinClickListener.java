/*
 * Handles the join button for a screen-live room. It reads the room number from the activity's
 * input and rejects an empty value with an error toast. Otherwise it fires an
 * ApplyTongVideoFarmerTypeContinuation with that number on the IO dispatcher and observes the
 * result with a CallbackDispatcher3 that also receives the number.
 */
package app.survey.assist;

import android.widget.Button;

import com.dalverio.base.utils.ToastUtils2;
import com.dalverio.base.view.UnitInputLayout;
import com.dalverio.survey.ui.components.other.ScreenLiveActivity;

import app.ui.callback.CallbackDispatcher3;
import app.ui.callback.ReportFieldUtils;
import app.api.Networks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RoomJoinClickListener extends Lambda<Unit> implements Function1<Button, Unit> {
    public final ScreenLiveActivity activity;

    public RoomJoinClickListener(ScreenLiveActivity screenLiveActivity) {
        super(1);
        this.activity = screenLiveActivity;
    }

    @Override
    public Unit invoke(Button button) {
        String text = ReportFieldUtils.getText((UnitInputLayout) this.activity.getBinding().roomNumberInput);
        // Only a zero-length string is rejected. The length is checked on whatever
        // ReportFieldUtils.getText returns, so a value of spaces alone passes unless that call
        // strips it.
        if (text.length() == 0) {
            ToastUtils2.Companion.showError("房间号不能为空");
        } else {
            ScreenLiveActivity screenLiveActivity = this.activity;
            // The activity is both the lifecycle owner and the target of the callback, so the
            // result is delivered only while the activity is active.
            Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new ApplyTongVideoFarmerTypeContinuation(text, screenLiveActivity, null)).observe(this.activity, new CallbackDispatcher3(this.activity, text));
        }
        return Unit.INSTANCE;
    }
}
