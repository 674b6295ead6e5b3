/*
 * Holds the policy list's filter request and paging state, and turns each posted request into an
 * API call. loadPolicies builds a request from the stored filters and posts it to requestLiveData.
 * switchMap then runs ApiRequestHandler.topographicRequest for it, and resultLiveData follows only
 * the latest request. Callers set request before loading, and read searchMode and pageNo when the
 * results arrive.
 */
package welranix;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.x_2;

import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.survey.ui.components.map.TopographicReq;
import com.dalverio.survey.ui.components.map.TopographicSurveyRes;
import app.calnovex.dao.UserPrefs;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.ApiRequestHandler;

public final class TopographicViewModel extends ViewModel {
    public TopographicReq request;
    public final x_2<TopographicReq> requestLiveData;
    public LiveData<kotlin.Result<BaseArrayRes<TopographicSurveyRes>>> resultLiveData;
    public boolean searchMode;
    public int pageNo;

    public TopographicViewModel() {
        requestLiveData = new x_2<>();
        pageNo = 1;
        // Starts at page "1" with 2147483647 (Integer.MAX_VALUE) rows per page and empty filters.
        request = new TopographicReq(UserPrefs.getCurrentUserCode(), "1", "2147483647", "", "", "");
        resultLiveData = Transformations.switchMap(requestLiveData, ApiRequestHandler.topographicRequest);
    }

    public final void loadPolicies(boolean searchMode, String policyNo) {
        Intrinsics.checkNotNullParameter(policyNo, "policyNo");
        this.searchMode = searchMode;
        TopographicReq req = new TopographicReq(UserPrefs.getCurrentUserCode(), "1", "10",
                "", "", "");
        // Only searchMode uses the stored pageNo; otherwise page 1 is requested. Rows per page is
        // then raised from "10" to Integer.MAX_VALUE.
        req.setPageNo(this.searchMode ? String.valueOf(pageNo) : "1");
        req.setRowsPerPage("2147483647");
        // An empty policyNo keeps the stored one. With a stored policy number A,
        // loadPolicies(false, "") sends A, while loadPolicies(false, "B") sends B without changing
        // request.
        req.setPolicyNo((policyNo.length() == 0 ? 1 : 0) != 0 ? request.getPolicyNo() : policyNo);
        req.setFamilyName(request.getFamilyName());
        req.setIDNo(request.getIDNo());
        requestLiveData.k(req);
    }
}
