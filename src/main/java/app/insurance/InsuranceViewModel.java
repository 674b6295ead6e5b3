/*
 * Holds the state for the insurance screens, all built once in the constructor: the DAO from the
 * InsuranceDatabase singleton, an initially empty Insurance list, a request preset to proposal
 * type "P", and an x_2 of RefreshState.
 */
package app.insurance;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import com.dalverio.base.utils.RefreshState;
import com.dalverio.insurance.InsuranceDatabase;
import com.dalverio.insurance.entity.Insurance;
import com.dalverio.insurance.model.InsuranceReq;

import java.util.ArrayList;
import java.util.List;

import app.db2.InsuranceDao;

public final class InsuranceViewModel extends ViewModel {

    public final InsuranceDao repository;

    public final List<Insurance> _insurances;

    public final InsuranceReq request;

    public final x_2<RefreshState> _liveData;

    public InsuranceViewModel() {
        repository = InsuranceDatabase.getInstance().insuranceDao();
        _insurances = new ArrayList<>();
        request = new InsuranceReq();
        request.setProposalType("P");
        _liveData = new x_2<>();
    }

}
