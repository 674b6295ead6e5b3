/*
 * Holds state for an insurance list: the DAO from the insurance database, a row list, a page
 * counter, a query request and two LiveData for a result event and the refresh state.
 * saveInsurances hands the given rows to a coroutine launched on the IO dispatcher in the scope
 * from CoroutineScopeHolder rather than the view model's own scope.
 */
package insurance;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.utils.CoroutineScopeHolder;
import com.dalverio.base.utils.RefreshState;
import com.dalverio.insurance.InsuranceDatabase;
import com.dalverio.insurance.entity.Insurance;
import com.dalverio.insurance.model.InsuranceReq;

import app.db2.InsuranceDao;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class InsuranceViewModel extends ViewModel {
    public final InsuranceDao repository = InsuranceDatabase.getInstance().insuranceDao();
    public final List<Insurance> insurances = new ArrayList();
    /**
     * Starts at 0 as an int field default; nothing in this class changes it.
     */
    public int page;
    public final InsuranceReq request;
    public final MutableLiveData<Unit> resultEvent = new MutableLiveData<>();
    public final MutableLiveData<RefreshState> status = new MutableLiveData<>();

    /**
     * Returns as soon as the coroutine is launched; QueryAllDetailsContinuation receives both the
     * list and the view model and does the work on the IO dispatcher.
     */
    public static final void handleInsurances(InsuranceViewModel viewModel, List list) {
        kotlinx.coroutines.BuildersKt.launch(CoroutineScopeHolder.getScope(), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new QueryAllDetailsContinuation(list, viewModel));
    }

    /**
     * Refreshes the details and config of the given rows in the background and stores them.
     */
    public final void saveInsurances(List<Insurance> list) {
        handleInsurances(this, list);
    }

    public InsuranceViewModel() {
        // page size of 10 rows
        this.request = new InsuranceReq();
    }
}
