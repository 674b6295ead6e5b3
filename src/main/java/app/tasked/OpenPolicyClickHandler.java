/*
 * Opens PolicyActivity from the task detail fragment when a text view is clicked, passing the
 * registration number and the loss unit. The unit is read from the task detail held in the view
 * model's taskDetail LiveData as a Kotlin Result. The activity opens only when a registration
 * number is set, a detail has been posted, and that Result is a success holding a non-null bean;
 * in every other case the click is silently ignored.
 */
package app.tasked;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.taskDetail.PolicyActivity;
import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;
import kotlin.Unit;

public final class OpenPolicyClickHandler extends Lambda implements Function1 {
    public final TaskedDetail1Fragment fragment;

    @Override
    public Object invoke(Object object) {
        int hasRegistNo;
        TextView textView = (TextView) object;
        Intrinsics.checkNotNullParameter(textView, "it");
        TaskedDetail1Fragment taskedDetail1Fragment = this.fragment;
        int fragmentCode = TaskedDetail1Fragment.fragmentCode;
        if (taskedDetail1Fragment.getViewModel().registNo != null) {
            hasRegistNo = 1;
        } else {
            hasRegistNo = 0;
        }
        if (hasRegistNo != 0) {
            Result result = this.fragment.getViewModel().taskDetail.getValue();
            if (result != null) {
                // A failed Result is turned into null here, so a failed load stops the handler
                // without opening anything.
                TaskDetailBean taskDetailBean = (TaskDetailBean) (jc.g_2.value(result) instanceof Result.Failure ? null : jc.g_2.value(result));
                if (taskDetailBean != null) {
                    TaskDetailResponse taskDetailResponse = taskDetailBean.getTaskDetail();
                    // A bean without a task detail still opens the activity, with a null lossUnit
                    // extra.
                    String lossUnit = taskDetailResponse == null ? null : taskDetailResponse.getLossUnit();
                    Intent intent = new Intent(this.fragment.getContext(), PolicyActivity.class);
                    intent.putExtra("registNo", this.fragment.getViewModel().getRegistNo());
                    intent.putExtra("lossUnit", lossUnit);
                    this.fragment.startActivity(intent);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public OpenPolicyClickHandler(TaskedDetail1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
