/*
 * Fills the captured Intent with the policy number, ifClaim, registration number, risk code and
 * caseType, then starts it from the SurveyActivity when b runs. ifClaim and caseType are read from
 * the activity's view model at that moment. The other extras come from values captured at
 * construction.
 */
package app.survey.callbacks;

import android.content.Intent;

import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;

public final class SurveyIntentLauncher extends tc.j_2 implements sc.a_2 {
    public final Intent $intent;
    public final PolicyInfoResponse $policyInfo;
    public final String $registNo;
    public final String $riskCode;
    public final SurveyActivity activity;

    public SurveyIntentLauncher(Intent intent, PolicyInfoResponse policyInfoResponse, SurveyActivity surveyActivity, String str, String str2) {
        super(0);
        $intent = intent;
        $policyInfo = policyInfoResponse;
        activity = surveyActivity;
        $registNo = str;
        $riskCode = str2;
    }

    @Override
    public Object b() {
        // getPolicyNo is called when b runs, and a null policy number is stored as a null extra.
        // Running b again puts the same keys on the same Intent, so values are overwritten rather
        // than added.
        this.$intent.putExtra("policyNo", this.$policyInfo.getPolicyNo());
        Intent intent = this.$intent;
        SurveyActivity surveyActivity = this.activity;
        int i = SurveyActivity.MARKER;
        intent.putExtra("ifClaim", surveyActivity.getViewModel().ifClaim);
        this.$intent.putExtra("registNo", this.$registNo);
        this.$intent.putExtra("riskCode", this.$riskCode);
        this.$intent.putExtra("caseType", this.activity.getViewModel().caseType);
        // All extras are set before this call, so the started activity sees every key.
        this.activity.startActivity(this.$intent);
        return jc.m_2.a;
    }
}
