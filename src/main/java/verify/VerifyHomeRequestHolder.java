/*
 * Holds a single VerifyHomeRequest, built at construction for the current user with start and end
 * dates computed from the current time.
 */
package verify;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.logic.model.request.VerifyHomeRequest;

import app.calnovex.dao.UserPrefs;

public final class VerifyHomeRequestHolder extends androidx.lifecycle.ViewModel {
    public final VerifyHomeRequest request;

    public VerifyHomeRequestHolder() {
        // Uses the same date computation and constant fields as VerifyHomeViewModel, but reads the
        // user code from UserPrefs instead of parsing stored JSON.
        String userCode = UserPrefs.getCurrentUserCode();
        String startDate = CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, -1, 0, 5), null, 1);
        String endDate = CommonUtils.formatDateDefault(CommonUtils.dateFromNow(0, 0, 0, 7), null, 1);
        request = new VerifyHomeRequest(userCode, 1, startDate, endDate, "", "", "", "", true, "desc", "", 10);
    }
}
