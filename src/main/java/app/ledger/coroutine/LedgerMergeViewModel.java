package app.ledger.coroutine;

import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.bean.LedgerHistory;
import com.dalverio.survey.logic.model.request.LedgerMergeRequest;

import java.util.Map;

/**
 * ledger stays null until it is assigned. params starts with a single "accountId" entry.
 */
public final class LedgerMergeViewModel extends ViewModel {
    public LedgerHistory ledger;
    public final Map<String, String> params = kotlin.collections.MapsKt.mutableMapOf(new kotlin.Pair<>("accountId", ""));
    public final LedgerMergeRequest request = new LedgerMergeRequest();

    /** The loaded ledger, under the name the history screen's result handler reads it by. */
    public LedgerHistory getLedgerHistory() {
        return ledger;
    }
}
