/*
 * Checks the policy lookup form before the picture check. It reads the policy number, ID number
 * and insured name, tests them in that order and shows the toast for the first failure. Otherwise
 * it builds a MixReq and hands it, with the activity, to PolicySubmitCallback through
 * DialogUtils.showVerifyPic.
 */
package app.ixnomex.handlers;

import android.widget.Button;
import android.widget.EditText;

import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.request.MixReq;
import com.dalverio.survey.ui.components.ixnomex.MixPolicyActivity;

import validation.IdNumberValidator;

public final class PolicySubmitClick extends tc.j_2 implements sc.l_2 {
    public final MixPolicyActivity activity;

    public PolicySubmitClick(MixPolicyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object arg) {
        v8.e_2.h((Button) arg, "it");
        MixPolicyActivity mixPolicyActivity = this.activity;
        int initFlag = MixPolicyActivity.initFlag;
        String policyNo = EditTextHelper.readText((EditText) mixPolicyActivity.getBinding().etPolicyNo, null, 1);
        String policyIdCode = EditTextHelper.readText((EditText) mixPolicyActivity.getBinding().etIdNumber, null, 1);
        String insuredName = EditTextHelper.readText((EditText) mixPolicyActivity.getBinding().etInsuredName, null, 1);
        // Exactly 22 characters are required, so 21 or 23 both stop here before the ID is checked.
        if (policyNo.length() != 22) {
            ToastHelper.Companion.showError("请输入正确的保单号！");
        } else if (!IdNumberValidator.isValid(policyIdCode)) {
            ToastHelper.Companion.showError("请输入正确的证件号！");
        } else if (insuredName.length() == 0) {
            ToastHelper.Companion.showError("请输入的被保险人姓名！");
        } else {
            // The form values fill the third, fourth and sixth MixReq arguments, and the other
            // four are empty strings.
            MixReq req = new MixReq("", "", policyNo, policyIdCode, "", insuredName, "");
            DialogUtils.showVerifyPic(mixPolicyActivity, mixPolicyActivity, null, new PolicySubmitCallback(mixPolicyActivity, req));
        }
        return jc.m_2.a;
    }
}
