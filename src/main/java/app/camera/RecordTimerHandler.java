/*
 * Callback that writes a numeric value into the activity's recordTimeView as plain text, then
 * shows that same TextView through the shared ToastHelper toast.
 */
package app.camera;

import android.widget.TextView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.other.camera.CameraActivity;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

public final class RecordTimerHandler extends tc.j_2 implements sc.l_2 {
    public final CameraActivity activity;

    public RecordTimerHandler(CameraActivity cameraActivity) {
        super(1);
        this.activity = cameraActivity;
    }

    @Override
    public Object h(Object p0) {
        // Any Number is accepted and narrowed to long, with no time formatting: 12 is shown as
        // "12".
        long it = ((Number) p0).longValue();
        ((TextView) this.activity.recordTimeView.getValue()).setText(String.valueOf(it));
        ToastHelper.Companion companion = ToastHelper.Companion;
        TextView button = (TextView) this.activity.recordTimeView.getValue();
        v8.e_2.h(button, "view");
        // shows the time view itself as a toast on the main thread
        ToastUtils toast = ToastHelper.toast;
        // The shared toast is set to short duration before each show, and show is posted to the UI
        // thread.
        toast.setDurationIsLong(false);
        ThreadUtils.runOnUiThread(() -> toast.show(button));
        return jc.m_2.a;
    }
}
