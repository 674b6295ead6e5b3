/*
 * Holds the ledger home list state: a request used for querying, a plain item list kept beside the
 * LiveData that publishes items, and a LiveData carrying the refresh state.
 */
package app.ledger.coroutine;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalverio.base.utils.RefreshState;
import com.dalverio.survey.logic.model.bean.LedgerHomeItem;
import com.dalverio.survey.logic.model.request.LedgerHomeRequest;

import java.util.ArrayList;
import java.util.List;

public final class LedgerHomeViewModel extends ViewModel {
    public final MutableLiveData<List<LedgerHomeItem>> itemsLiveData = new MutableLiveData<>();
    public final MutableLiveData<RefreshState> loading = new MutableLiveData<>();
    public final List<LedgerHomeItem> items = new ArrayList();
    public final LedgerHomeRequest request = new LedgerHomeRequest();
}
