/*
 * Starts the survey for the current case after a chain of readiness checks; a failed check shows a
 * toast or dialog and ends the click. It requires loaded task detail and collect data, and also
 * farmerId and jsResult when ifClaimList is "01". A redeployed case is blocked unless the
 * survey_helper check passes. It then checks the breedingStock counts and routes by the task's
 * checkNatureType: "1", "9" and "2" open SurveyActivity, "3" opens RemoteActivity, and any other
 * value goes through changeSurveyMode with true.
 */
package app.survey.task2;

import android.content.Intent;
import android.widget.Button;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.BreedingStock;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.remote.RemoteActivity;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import app.survey.adapter.StringChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartSurveyAction extends Lambda<Unit> implements Function1<Button, Unit> {
    public final TaskDetailActivity activity;

    @Override
    public Unit invoke(Button button) {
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
        // A missing or failed collect response, or a null ifClaimList, is treated as "00", which
        // skips the farmerId and jsResult waits below.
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
        Object taskValue = jc.g_2.value(taskResult);
        TaskDetailBean taskBean = (TaskDetailBean) (taskValue instanceof kotlin.Result.Failure ? null : taskValue);
        TaskDetailResponse responseBean = taskBean == null ? null : taskBean.getTaskDetail();
        // A task detail that loaded as Failure or without a TaskDetailResponse ends the click
        // silently, with no toast.
        if (responseBean == null) {
            return Unit.INSTANCE;
        }
        Integer redeployFlag = responseBean.getRedeployFlag();
        if (redeployFlag != null && redeployFlag.intValue() == 1
                && !StringChecker.check("userSP", "survey_helper", null, 1, "1")) {
            PopupUtilsKt.showConfirmDialog(activity, null, "当前案件由协查员操作中,您不能开始查勘工作!",
                    null, null, true, false, false, false, null, null, null, 2029);
            return Unit.INSTANCE;
        }
        String caseType = responseBean.getCheckNatureType();
        if (caseType == null) {
            caseType = "";
        }
        String registNo = activity.getIntent().getStringExtra("registNo");
        BreedingStock breedingStock = activity.getViewModel().breedingStock;
        // -99 marks an unknown pig amount. With no breedingStock or a null pigAmount the count
        // stays negative, so a pending view model stops at the toast below, while an amount of 0
        // passes.
        int surplusPigCount = -99;
        if (breedingStock != null) {
            Integer pigAmount = breedingStock.getPigAmount();
            if (pigAmount != null) {
                surplusPigCount = pigAmount;
            }
        }
        if (activity.getViewModel().pending && surplusPigCount < 0) {
            ToastHelper.Companion.showError("请先录入当前存栏数！");
            return Unit.INSTANCE;
        }
        BreedingStock updatedStock = activity.getViewModel().breedingStock;
        int breedingPigCount = 0;
        if (updatedStock != null) {
            Integer updateAmount = updatedStock.getUpdateAmount();
            if (updateAmount != null) {
                breedingPigCount = updateAmount;
            }
        }
        // A negative updateAmount only warns, and only for a stock record that has an id; the
        // survey still starts afterwards.
        if (breedingPigCount < 0) {
            BreedingStock currentStock = activity.getViewModel().breedingStock;
            if (currentStock != null && currentStock.getId() != null) {
                ToastHelper.Companion.showError("请注意当前存栏数已经小于0");
            }
        }
        Intent intent;
        switch (caseType) {
            case "1":
            case "9":
            case "2":
                intent = new Intent(activity, SurveyActivity.class);
                intent.putExtra("caseType", caseType);
                intent.putExtra("registNo", registNo);
                intent.putExtra("ifClaim", ifClaimList);
                intent.putExtra("farmerId", activity.getViewModel().registNoText);
                intent.putExtra("phoneNumber", activity.getViewModel().remark);
                break;
            case "3":
                intent = new Intent(activity, RemoteActivity.class);
                intent.putExtra("caseType", caseType);
                intent.putExtra("registNo", registNo);
                intent.putExtra("ifClaim", ifClaimList);
                break;
            default:
                // Other case types do not launch a screen directly but ask the activity to change
                // the survey mode, with registNo defaulted to an empty string. These include the
                // empty string that a null checkNatureType was mapped to above.
                activity.changeSurveyMode(caseType, registNo != null ? registNo : "", true);
                return Unit.INSTANCE;
        }
        // Request code 50 lets the activity recognise results coming back from either the survey
        // screen or the remote screen.
        activity.startActivityForResult(intent, 50);
        return Unit.INSTANCE;
    }

    public StartSurveyAction(TaskDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
