/*
 * Zero-argument supplier that returns the riskCName of the survey model's task detail, reading
 * taskDetail.getValue() again on each call; a null Result, a failure, a null detail or a null name
 * all end in "", so the caller always gets a string.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

/**
 * 返回当前任务详情中的险种名称；任务详情为空、加载失败或名称为空时返回空字符串。
 */
public final class Survey3RiskNameFallback extends tc.j_2 implements sc.a_2 {
    public final Survey3Fragment fragment;

    public Survey3RiskNameFallback(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        kotlin.Result<TaskDetailResponse> result = fragment.getSurveyModel().taskDetail.getValue();
        TaskDetailResponse taskDetailResponse = null;
        String riskCName = null;
        // A null Result means taskDetail has no value yet, for example before taskIdInput has
        // emitted, because switchMap only produces values once its source does.
        if (result != null) {
            // A jc.g_2.a_2 value in jc.g_2.value(result) is treated as having no task detail.
            taskDetailResponse = (TaskDetailResponse)(((Object)jc.g_2.value(result)) instanceof kotlin.Result.Failure ? null : ((Object)jc.g_2.value(result)));
            if (taskDetailResponse != null) {
                riskCName = taskDetailResponse.getRiskCName();
            }
        }
        return riskCName != null ? riskCName : "";
    }
}
