/*
 * Dials the phone number of the task that the preview activity's view model currently holds. If
 * taskDetail has no value yet, null goes to orDefaultEmpty in place of a number before
 * PhoneUtils.dial is called.
 */
package app.preview;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.preview.PreviewActivity;

import util.PhoneUtils;

public final class CallPhoneAction extends tc.j_2 implements sc.a_2 {
    public final PreviewActivity activity;

    public CallPhoneAction(PreviewActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        TaskDetailResponse response = this.activity.getViewModel().taskDetail.getValue();
        PhoneUtils.dial(CommonUtils.orDefaultEmpty(response == null ? null : response.getPhoneNumber(), null, 1));
        return jc.m_2.a;
    }
}
