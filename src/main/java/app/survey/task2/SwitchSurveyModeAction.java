/*
 * Handles a request to switch the survey mode of the current case. It runs the same readiness
 * checks as StartSurveyAction on task detail and collect data, and on the farmerId and jsResult
 * values when ifClaimList is "01". Then it calls changeSurveyMode with false. A redeployed case is
 * blocked with a dialog unless the survey_helper check passes.
 */
package app.survey.task2;

import android.widget.TextView;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import app.survey.adapter.StringChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SwitchSurveyModeAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final TaskDetailActivity activity;

    @Override
    public Unit invoke(TextView textView) {
        kotlin.Result taskResult = activity.getViewModel().taskDetail.getValue();
        if (taskResult == null) {
            ToastHelper.Companion.showError("报案信息获取失败,无法查勘");
            return Unit.INSTANCE;
        }
        kotlin.Result collectResult = activity.getViewModel().collect.getValue();
        if (collectResult == null) {
            ToastHelper.Companion.showError("采集项信息正在获取，请稍等");
            return Unit.INSTANCE;
        }
        Object collectValue = jc.g_2.value(collectResult);
        CollectResponse collectResponse = (CollectResponse) (collectValue instanceof kotlin.Result.Failure ? null : collectValue);
        String ifClaimList;
        if (collectResponse == null || (ifClaimList = collectResponse.getIfClaimList()) == null) {
            ifClaimList = "00";
        }
        if (ifClaimList.equals("01")) {
            if (activity.getViewModel().farmerId.getValue() == null) {
                ToastHelper.Companion.showError("分户信息正在获取，请稍等");
                return Unit.INSTANCE;
            }
            if (activity.getViewModel().jsResult.getValue() == null) {
                ToastHelper.Companion.showError("js信息正在获取，请稍等");
                return Unit.INSTANCE;
            }
        }
        // A Failure or empty task detail ends the click with no message, before any mode change.
        Object taskValue = jc.g_2.value(taskResult);
        TaskDetailBean taskBean = (TaskDetailBean) (taskValue instanceof kotlin.Result.Failure ? null : taskValue);
        TaskDetailResponse responseBean = taskBean == null ? null : taskBean.getTaskDetail();
        if (responseBean == null) {
            return Unit.INSTANCE;
        }
        String caseType = responseBean.getCheckNatureType();
        if (caseType == null) {
            caseType = "";
        }
        String registNo = activity.getIntent().getStringExtra("registNo");
        // The survey_helper check runs before the redeploy check, so a matching user switches
        // modes even when redeployFlag is 1. StartSurveyAction instead combines both conditions in
        // one test.
        if (StringChecker.check("userSP", "survey_helper", null, 1, "1")) {
            activity.changeSurveyMode(caseType, registNo != null ? registNo : "", false);
            return Unit.INSTANCE;
        }
        Integer redeployFlag = responseBean.getRedeployFlag();
        if (redeployFlag != null && redeployFlag.intValue() == 1) {
            PopupUtilsKt.showConfirmDialog(activity, null, "当前案件由协查员操作中,暂不能切换查勘方式!",
                    null, null, true, false, false, false, null, null, null, 2029);
            return Unit.INSTANCE;
        }
        // Reached only when the survey_helper check fails and redeployFlag is null or not 1.
        activity.changeSurveyMode(caseType, registNo != null ? registNo : "", false);
        return Unit.INSTANCE;
    }

    public SwitchSurveyModeAction(TaskDetailActivity activity) {
        // Arity 1 matches the single TextView parameter of Function1.
        super(1);
        this.activity = activity;
    }
}
