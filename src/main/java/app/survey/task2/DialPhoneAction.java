/*
 * Dials the phone number held in the task detail at the moment the action runs, reading it from
 * the view model's taskDetail live data rather than from a value captured when the dialog was
 * built.
 */
package app.survey.task2;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.PhoneUtils;

public final class DialPhoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final TaskDetailActivity activity;

    @Override
    public Unit invoke() {
        // 按下拨号的时候重新获取电话号码再执行拨号
        kotlin.Result taskResult = activity.getViewModel().taskDetail.getValue();
        String phoneNumber = null;
        if (taskResult != null) {
            // A Failure value counts the same as no task detail, so after a failed load
            // PhoneUtils.dial is still called, with a null number passed through orDefaultEmpty.
            Object taskValue = jc.g_2.value(taskResult);
            TaskDetailBean taskBean = (TaskDetailBean) (taskValue instanceof kotlin.Result.Failure ? null : taskValue);
            if (taskBean != null) {
                TaskDetailResponse taskDetail = taskBean.getTaskDetail();
                if (taskDetail != null) {
                    phoneNumber = taskDetail.getPhoneNumber();
                }
            }
        }
        PhoneUtils.dial(CommonUtils.orDefaultEmpty(phoneNumber, null, 1));
        return Unit.INSTANCE;
    }

    public DialPhoneAction(TaskDetailActivity activity) {
        // Arity 0 matches the parameterless invoke of Function0.
        super(0);
        this.activity = activity;
    }
}
