/*
 * Observes a result, unwraps it to a remote record and writes the record's visit answers into the
 * fragment's radio form: two info lines get text and five radio groups get one checked button
 * each.
 */
package remote.task;

import androidx.lifecycle.Observer;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.Sub;
import com.dalverio.survey.logic.model.request.VisitFeedbackRequest;
import com.dalverio.survey.logic.model.response.RemoteResponse;
import com.dalverio.survey.ui.components.task.remote.Remote3Fragment;

import app.binding.RadioFormBinding;

/**
 * Fills the read-only visit form of Remote3Fragment from the loaded remote record's visit
 * feedback, as the preview's visit page does. A failed result, or a record without visit
 * feedback, leaves the form as it was.
 */
public final class VisitFormObserver implements Observer<Object> {
    /**
     * Held only to reach the fragment's binding when a value arrives.
     */
    public final Remote3Fragment fragment;

    public VisitFormObserver(Remote3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        Object value = jc.g_2.value(it);
        // A kotlin.Result.Failure becomes null here, and so does a null value, so both end the
        // call at the next check.
        RemoteResponse response = (RemoteResponse) (value instanceof kotlin.Result.Failure ? null : value);
        if (response == null) {
            return;
        }
        Sub jsonData = response.getJsonData();
        VisitFeedbackRequest visitFeedback = jsonData != null ? jsonData.getVisitFeedback() : null;
        if (visitFeedback == null) {
            return;
        }
        RadioFormBinding form = (RadioFormBinding) this.fragment.getBinding().list;
        // For amount 1000 and premium 30 the line ends with 保险金额: 1000。保险费：30元.
        form.familyInfo2.setText("2.对承保信息是否知情。农户姓名:" + visitFeedback.getFamilyName() + "。保险金额: " + visitFeedback.getAmount() + "。保险费：" + visitFeedback.getPremium() + "元");
        form.familyInfo3.setText("3.是否足额缴纳自缴保费" + visitFeedback.getSelfPremium() + "元。");
        String serviceFlag = visitFeedback.getServiceFlag();
        // Service flag "1" checks rB1, "2" checks rB2, and any other value, null included, checks
        // rB3.
        form.serviceGroup.check("1".equals(serviceFlag) ? R.id.rB1 : ("2".equals(serviceFlag) ? R.id.rB2 : R.id.rB3));
        // The remaining groups are yes/no: only "1" checks the first button, anything else, null
        // included, checks the second.
        form.knowingGroup.check("1".equals(visitFeedback.getKnowingFlag()) ? R.id.rB4 : R.id.rB5);
        form.selfPayGroup.check("1".equals(visitFeedback.getSelfPayFlag()) ? R.id.rB6 : R.id.rB7);
        form.standardGroup.check("1".equals(visitFeedback.getStandardFlag()) ? R.id.rB8 : R.id.rB9);
        form.noticeGroup.check("1".equals(visitFeedback.getNoticeFlag()) ? R.id.rB10 : R.id.rB11);
    }
}
