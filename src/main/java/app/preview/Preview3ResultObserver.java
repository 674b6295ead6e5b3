/*
 * Fills the third preview step's radio form from a loaded result, with the behaviour chosen by the
 * type given at construction. Type 0 takes a RemoteResponse, clears the view model's loading flag
 * and uses its VisitFeedbackRequest to write the insured-info texts and check one button in each
 * of five radio groups. Any other type takes a FamilyInfoResponse, writes the same two texts and
 * copies premium, self premium, quantity and amount into the view model's feedbackRequest. In both
 * branches a failed or null result leaves the form unchanged.
 */
package app.preview;

import androidx.lifecycle.Observer;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.Sub;
import com.dalverio.survey.logic.model.request.VisitFeedbackRequest;
import com.dalverio.survey.logic.model.response.FamilyInfoResponse;
import com.dalverio.survey.logic.model.response.RemoteResponse;
import com.dalverio.survey.ui.components.task.preview.Preview3Fragment;

import app.binding.RadioFormBinding;

public final class Preview3ResultObserver implements Observer {
    public final int type;
    public final Preview3Fragment fragment;

    public Preview3ResultObserver(Preview3Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.type) {
            case 0: {
                Preview3Fragment this_initialMode = this.fragment;
                kotlin.Result result = (kotlin.Result) it;
                int flag = Preview3Fragment.FLAG;
                v8.e_2.h(this_initialMode, "this$0");
                // Loading is switched off before the result is examined, so it ends even when the
                // request failed or returned nothing.
                this_initialMode.getViewModel().loading.k(Boolean.FALSE);
                v8.e_2.g(result, "it");
                Object finalValue = jc.g_2.value(result);
                // A failed result carries no response
                RemoteResponse response = (RemoteResponse) (finalValue instanceof kotlin.Result.Failure ? null : finalValue);
                // Each of response, jsonData and visitFeedback may be null, and a null at any
                // level skips every form update.
                if (response != null) {
                    Sub jsonData = response.getJsonData();
                    if (jsonData != null) {
                        VisitFeedbackRequest visitFeedback = jsonData.getVisitFeedback();
                        if (visitFeedback != null) {
                            ((RadioFormBinding) this_initialMode.getBinding().radioForm).familyInfo2.setText("2.对承保信息是否知情。农户姓名:" + visitFeedback.getFamilyName() + "。保险金额: " + visitFeedback.getAmount() + "。保险费：" + visitFeedback.getPremium() + "元");
                            ((RadioFormBinding) this_initialMode.getBinding().radioForm).familyInfo3.setText("3.是否足额缴纳自缴保费" + visitFeedback.getSelfPremium() + "元。");
                            // serviceFlag is compared with "1" and then with "2" to pick rB1 or
                            // rB2, with rB3 as the fallback; each group below picks between two
                            // buttons by comparing its own flag with "1".
                            String serviceFlag = visitFeedback.getServiceFlag();
                            ((RadioFormBinding) this_initialMode.getBinding().radioForm).serviceGroup.check(v8.e_2.d(serviceFlag, "1") ? R.id.rB1 : (v8.e_2.d(serviceFlag, "2") ? R.id.rB2 : R.id.rB3));
                            ((RadioFormBinding) this_initialMode.getBinding().radioForm).knowingGroup.check(v8.e_2.d(visitFeedback.getKnowingFlag(), "1") ? R.id.rB4 : R.id.rB5);
                            ((RadioFormBinding) this_initialMode.getBinding().radioForm).selfPayGroup.check(v8.e_2.d(visitFeedback.getSelfPayFlag(), "1") ? R.id.rB6 : R.id.rB7);
                            ((RadioFormBinding) this_initialMode.getBinding().radioForm).standardGroup.check(v8.e_2.d(visitFeedback.getStandardFlag(), "1") ? R.id.rB8 : R.id.rB9);
                            ((RadioFormBinding) this_initialMode.getBinding().radioForm).noticeGroup.check(v8.e_2.d(visitFeedback.getNoticeFlag(), "1") ? R.id.rB10 : R.id.rB11);
                        }
                    }
                }
                break;
            }
            default: {
                // Unlike type 0, this branch leaves the loading flag alone.
                Preview3Fragment this_initialMode = this.fragment;
                kotlin.Result result = (kotlin.Result) it;
                int flag = Preview3Fragment.FLAG;
                v8.e_2.h(this_initialMode, "this$0");
                v8.e_2.g(result, "it");
                Object finalValue = jc.g_2.value(result);
                // A failed result carries no response
                FamilyInfoResponse response = (FamilyInfoResponse) (finalValue instanceof kotlin.Result.Failure ? null : finalValue);
                if (response != null) {
                    ((RadioFormBinding) this_initialMode.getBinding().radioForm).familyInfo2.setText("2.对承保信息是否知情。农户姓名:" + response.getFamilyName() + "。保险金额: " + response.getAmount() + "。保险费：" + response.getPremium() + "元");
                    ((RadioFormBinding) this_initialMode.getBinding().radioForm).familyInfo3.setText("3.是否足额缴纳自缴保费" + response.getSelfPremium() + "元。");
                    // Besides being shown, the four values are written into the view model's
                    // feedbackRequest.
                    this_initialMode.getViewModel().feedbackRequest.setPremium(response.getPremium());
                    this_initialMode.getViewModel().feedbackRequest.setSelfPremium(response.getSelfPremium());
                    this_initialMode.getViewModel().feedbackRequest.setQuantity(response.getQuantity());
                    this_initialMode.getViewModel().feedbackRequest.setAmount(response.getAmount());
                }
                break;
            }
        }
    }
}
