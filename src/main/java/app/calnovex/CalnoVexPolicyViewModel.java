/*
 * Holds the policy list screen's search keyword, risk code, page number, EarMainReq request,
 * loaded CalnovexMain items and a RefreshState LiveData, plus the ear person whose policies are
 * shown.
 */
package app.calnovex;

import com.dalverio.base.utils.RefreshState;
import com.dalverio.survey.logic.model.entity.CalnoVexPerson;
import com.dalverio.survey.logic.model.entity.CalnovexMain;
import com.dalverio.survey.logic.model.request.EarMainReq;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import v8.Intrinsics;

public final class CalnoVexPolicyViewModel extends ViewModel

{
    public String keyword;

    public String riskCode;

    public int page;

    public final EarMainReq request;

    public final List<CalnovexMain> items;

    public final MutableLiveData<RefreshState> result;

    public CalnoVexPerson earPerson;

    public CalnoVexPolicyViewModel() {
        super();
        keyword = "";
        riskCode = "";
        page = 1;
        request = new EarMainReq();
        items = new ArrayList();
        result = new MutableLiveData();
    }

    /**
     * earPerson has no default, so it must be assigned before this getter runs; a null value
     * always ends in an exception, from the helper or from throw null.
     */
    public final CalnoVexPerson getEarPerson() {
        CalnoVexPerson earPerson = this.earPerson;
        if (earPerson == null) {
            Intrinsics.throwUninitializedPropertyAccessException("earPerson");
            throw null;
        }
        return earPerson;
    }
}
