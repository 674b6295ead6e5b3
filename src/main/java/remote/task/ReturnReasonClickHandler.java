/*
 * Handles a button click by opening an input dialog on the RemoteActivity that prompts for a
 * return reason, with RemoteActivityInputCallback as its callback.
 */
package remote.task;

import android.widget.Button;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.task.remote.RemoteActivity;

import java.util.Objects;

/** 弹窗 -- 输入退回原因 **/
public final class ReturnReasonClickHandler extends tc.j_2 implements sc.l_2 {

    public final RemoteActivity activity;

    public ReturnReasonClickHandler(RemoteActivity remoteActivity) {
        super(1);
        this.activity = remoteActivity;
    }

    @Override
    public Object h(Object obj) {
        v8.e_2.h((Button) obj, "it");


        RemoteActivity remoteActivity = this.activity;
        int flag = RemoteActivity.FLAG;
        // Throws NullPointerException before any dialog is shown if the handler holds a null
        // activity.
        Objects.requireNonNull(remoteActivity);

        PopupUtilsKt.showInputDialog(remoteActivity, null, "请输入退回原因", false, new RemoteActivityInputCallback(remoteActivity), 5);

        return jc.m_2.a;
    }
}
