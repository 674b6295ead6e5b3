/*
 * LiveData observer for the task detail fragment whose behaviour is chosen by the type given at
 * construction. Type 0 treats the incoming Result only as a trigger and fills the detail labels
 * from two other view model values, submitResult and taskDetail, read at that moment. Any other
 * type reads a TaskStatus from the incoming Result and updates the status row and the return
 * button. In both branches a failed Result changes nothing, so the screen keeps whatever it showed
 * before.
 */
package app.tasked;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.request.CheckMain;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.logic.model.response.TaskStatus;
import com.dalverio.survey.logic.model.response.TaskedSubmitResponse;
import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment;

import app.binding.TaskDetailBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

public final class TaskDetailObserver implements Observer {
    /**
     * 0 selects the detail-filling branch; every other value selects the status branch.
     */
    public final int type;
    /**
     * Its binding and view model are read afresh each time a value arrives.
     */
    public final TaskedDetail1Fragment fragment;

    @Override
    public final void onChanged(Object o) {
        // type 0 fills in the case details, any other type shows the task status
        switch (this.type) {
            case 0: {
                String damageDesc;
                TaskedDetail1Fragment fragment = this.fragment;
                // Only its success or failure is tested; its value is never read in this branch.
                Result it = (Result) o;
                int fragmentCode = TaskedDetail1Fragment.fragmentCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // A failed trigger skips every update below, leaving earlier text on screen.
                if (!(jc.g_2.value(it) instanceof Result.Failure)) {
                    Result resultSubmit = fragment.getViewModel().submitResult.getValue();
                    // submitResult is checked first; if it has not been posted yet, a warning
                    // toast is shown and taskDetail is not read at all.
                    if (resultSubmit == null) {
                        ToastHelper.Companion.showWarning("请求核心数据失败!");
                        return;
                    }
                    Result resultDetail = fragment.getViewModel().taskDetail.getValue();
                    if (resultDetail == null) {
                        ToastHelper.Companion.showWarning("请求案件数据失败!");
                        return;
                    }
                    // Unlike the trigger, a failed submit or detail Result is turned into null
                    // instead of ending the method, so every label below falls back to its null
                    // form.
                    TaskedSubmitResponse dataSubmit = (TaskedSubmitResponse) (jc.g_2.value(resultSubmit) instanceof Result.Failure ? null : jc.g_2.value(resultSubmit));
                    TaskDetailBean taskDetailBean = (TaskDetailBean) (jc.g_2.value(resultDetail) instanceof Result.Failure ? null : jc.g_2.value(resultDetail));
                    TaskDetailResponse casesInfo = taskDetailBean == null ? null : taskDetailBean.getTaskDetail();
                    // The detail Result is unwrapped a second time for the policy part; both reads
                    // give the same bean.
                    TaskDetailBean taskDetailBean2 = (TaskDetailBean) (jc.g_2.value(resultDetail) instanceof Result.Failure ? null : jc.g_2.value(resultDetail));
                    PolicyInfoResponse policyInfo = taskDetailBean2 == null ? null : taskDetailBean2.getPolicy();
                    CheckMain checkMain = dataSubmit == null ? null : dataSubmit.getCheckMain();
                    ((TaskDetailBinding) fragment.getBinding().binding).valueRegistNo.setText(checkMain == null ? null : checkMain.getRegistNo());
                    ((TaskDetailBinding) fragment.getBinding().binding).valuePolicyNo.setText(checkMain == null ? null : checkMain.getPolicyNo());
                    ((TaskDetailBinding) fragment.getBinding().binding).valueInsuredPerson.setText(checkMain == null ? null : checkMain.getInsuredName());
                    ((TaskDetailBinding) fragment.getBinding().binding).valueRiskCName.setText(checkMain == null ? null : checkMain.getRiskName());
                    TextView textView2 = ((TaskDetailBinding) fragment.getBinding().binding).valueQuantity;
                    Integer quantity = policyInfo == null ? null : policyInfo.getQuantity();
                    String lossUnit = casesInfo == null ? null : casesInfo.getLossUnit();
                    // String concatenation turns a missing part into the text "null": a quantity
                    // of 20 with unit "kg" shows "20kg", a missing policy shows "nullkg", and
                    // missing both shows "nullnull".
                    textView2.setText(quantity + lossUnit);
                    TextView textView3 = ((TaskDetailBinding) fragment.getBinding().binding).valueLossquantity;
                    Double lossquantity = casesInfo == null ? null : casesInfo.getLossquantity();
                    String lossUnit2 = casesInfo == null ? null : casesInfo.getLossUnit();
                    // The lost quantity is a Double and joins the unit the same way, so 3.5 and
                    // "kg" give "3.5kg"; the loss ratio next gets a "%" suffix, so 12.5 shows
                    // "12.5%" and a missing ratio shows "null%", and the peril count through
                    // String.valueOf shows "null" when missing.
                    textView3.setText(lossquantity + lossUnit2);
                    ((TaskDetailBinding) fragment.getBinding().binding).valueLossRatio.setText((casesInfo == null ? null : casesInfo.getLossRatio()) + "%");
                    ((TaskDetailBinding) fragment.getBinding().binding).valuePerilCount.setText(
                            String.valueOf(casesInfo == null ? null : casesInfo.getPerilCount()));
                    ((TaskDetailBinding) fragment.getBinding().binding).valueDamageName.setText(checkMain == null ? null : checkMain.getDamageName());
                    ((TaskDetailBinding) fragment.getBinding().binding).valueDamageStartDate.setText(checkMain == null ? null : checkMain.getDamageDate());
                    ((TaskDetailBinding) fragment.getBinding().binding).valueInsurancePeriod.setText(policyInfo == null ? null : policyInfo.getInsurancePeriod());
                    ((TaskDetailBinding) fragment.getBinding().binding).valueDamageAddress.setText(checkMain == null ? null : checkMain.getDamageAddress());
                    TextView textView4 = ((TaskDetailBinding) fragment.getBinding().binding).valueDamageDesc;
                    // Fields passed straight to setText, such as this description, show blank when
                    // missing, while the concatenated ones above show "null".
                    if (casesInfo == null) {
                        damageDesc = null;
                    } else {
                        damageDesc = casesInfo.getDamageDesc();
                    }
                    textView4.setText(damageDesc);
                }
                return;
            }
            default: {
                TaskedDetail1Fragment taskedDetail1Fragment = this.fragment;
                // Here the argument itself carries the TaskStatus.
                Result result = (Result) o;
                int fragmentCode = TaskedDetail1Fragment.fragmentCode;
                Intrinsics.checkNotNullParameter(taskedDetail1Fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "it");
                if (!(jc.g_2.value(result) instanceof Result.Failure)) {
                    TaskStatus it = (TaskStatus) (!(jc.g_2.value(result) instanceof Result.Failure) ? jc.g_2.value(result) : null);
                    // A success holding null skips the update, leaving the status row as it was.
                    if (it != null) {
                        ((TaskDetailBinding) taskedDetail1Fragment.getBinding().binding).claimStatusLl.setVisibility(View.VISIBLE);
                        ((TaskDetailBinding) taskedDetail1Fragment.getBinding().binding).claimStatusText.setText(it.getStatus());
                        View taskReturn = ((TaskDetailBinding) taskedDetail1Fragment.getBinding().binding).taskReturn;
                        Intrinsics.checkNotNullExpressionValue(taskReturn, "binding.include.taskReturn");
                        // The return button shows only when the status text equals "查勘完成" and
                        // operationStatus equals "1"; any other pair hides it with GONE, so it
                        // takes no layout space.
                        boolean isInspectStage = Intrinsics.areEqual(it.getStatus(), "查勘完成");
                        taskReturn.setVisibility(isInspectStage && Intrinsics.areEqual(it.getOperationStatus(), "1") ? View.VISIBLE : View.GONE);
                    }
                }
                return;
            }
        }
    }

    public TaskDetailObserver(TaskedDetail1Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
