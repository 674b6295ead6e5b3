/*
 * Holds a registration number as input and the policy result that switchMap loads through
 * RequestAction.LOCAL_POLICY whenever that input changes; policyNo and registNo, which starts
 * empty, are plain fields.
 */
package app.survey.task2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.response.PolicyInfoResponse;

import app.db.RequestAction;
import kotlin.Result;

public final class PolicyViewModel extends ViewModel {
    public final MutableLiveData<String> registNoInput = new MutableLiveData<>();
    public final LiveData<Result<PolicyInfoResponse>> policy = Transformations.switchMap(this.registNoInput, RequestAction.LOCAL_POLICY);
    public String policyNo;
    public String registNo = "";
}
