/*
 * Validates the report detail form on a button tap and submits it. Checks stop at the first
 * failure, each with its own error toast: address codes from province to village, address length,
 * contact, phone, quantity, loss reason, then quantity against the policy. Once all pass, a user
 * code other than "-" submits directly; otherwise a warning dialog runs DetailRefreshAction to
 * submit if the user confirms.
 */
package app.report.handlers;

import android.widget.Button;

import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.ToastUtils2;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.logic.model.response.ReportPolicyModel;
import com.dalverio.survey.ui.components.report.ReportDetailActivity;
import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

/**
 * 报案详情——验证并提交流程。
 * 确认对话框的回调为 {@link DetailRefreshAction}。
 */
public final class ValidateAndSubmitHandler extends j_2 implements l_2 {

    public final ReportDetailActivity activity;

    public ValidateAndSubmitHandler(ReportDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object it) {
        e_2.h((Button) it, "it");
        ReportDetailActivity activity = this.activity;
        boolean valid = false;
        // Address levels are checked from the top down, so the toast names the highest missing
        // level; for example, a missing city and town reports only the city.
        if (activity.getViewModel().addressInfo.getProvinceCode().length() == 0) {
            ToastUtils2.Companion.showError("请选择省");
        } else if (activity.getViewModel().addressInfo.getCityCode().length() == 0) {
            ToastUtils2.Companion.showError("请选择市");
        } else if (activity.getViewModel().addressInfo.getCountyCode().length() == 0) {
            ToastUtils2.Companion.showError("请选择区县");
        } else if (activity.getViewModel().addressInfo.getTownCode().length() == 0) {
            ToastUtils2.Companion.showError("请选择乡镇");
        } else if (activity.getViewModel().addressInfo.getVillageCode().length() == 0) {
            ToastUtils2.Companion.showError("请选择或输入村信息");
        } else if (activity.getViewModel().addressInfo.getDamageAddress().length() > 55) {
            ToastUtils2.Companion.showError("录入地址超长!");
        } else if (StringUtils.orDefaultEmpty(activity.getBinding().contactInput.getEditView().getText().toString(), null, 1).length() == 0) {
            ToastUtils2.Companion.showError("联系人不可为空！");
        } else if (StringUtils.orDefaultEmpty(activity.getBinding().phoneInput.getEditView().getText().toString(), null, 1).length() == 0) {
            ToastUtils2.Companion.showError("联系电话不可为空！");
        } else {
            double count = StringUtils.parseDoubleOrZero(activity.getBinding().quantityInput.getEditView().getText().toString(), 0.0d, 1);
            if (count == 0.0d) {
                ToastUtils2.Companion.showError("报案数量不能为空或0！");
            } else if (activity.getBinding().reasonSelect.getTag() == null) {
                ToastUtils2.Companion.showError("出险原因不可为空！");
            } else if (activity.getViewModel().policyModel != null) {
                try {
                    double quantity = 0.0d;
                    ReportPolicyModel policy = activity.getViewModel().policyModel;
                    // A policy without a quantity leaves the limit at 0, so a count of 5 is
                    // refused; against a policy quantity of "3.5" a count of 5 is also refused,
                    // while "10" accepts it.
                    if (policy != null) {
                        String policyQuantity = policy.getQuantity();
                        if (policyQuantity != null) {
                            quantity = Double.parseDouble(policyQuantity);
                        }
                    }
                    if (count > quantity) {
                        ToastUtils2.Companion.showError("报案数量不能大于承保数量");
                    } else {
                        valid = true;
                    }
                } catch (Exception e) {
                    ToastUtils2.Companion.showError("保单信息出错，请退出界面重进!");
                }
            } else {
                ToastUtils2.Companion.showError("承保数量数据出错，请退出界面重进!");
            }
        }
        if (valid) {
            // A null user or a user code of "-" falls through to the warning dialog; any other
            // code submits immediately and returns.
            if (activity.getViewModel().user.d() != null) {
                User user = activity.getViewModel().user.d();
                if (!e_2.d(user != null ? user.getUserCode() : null, "-")) {
                    ReportDetailActivity.submit(activity);
                    return m_2.a;
                }
            }
            ReportDetailActivity activity2 = this.activity;
            DialogUtils.openWarnDialog(activity2, null,
                    "当前系统未能根据地域匹配出查勘员信息，继续报案将等待电话中心调度，是否继续？",
                    null, null, false, false, false, false, null, null,
                    new DetailRefreshAction(activity2), 1021);
        }
        return m_2.a;
    }
}
