/*
 * Holds, for the screen's lifetime, one creation request that may be replaced whole and the image
 * DAO that the ledger builders reach through this view model.
 */
package app.ledger.coroutine

import androidx.lifecycle.ViewModel
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.request.LedgerCreateRequest

/**
 * State of a planting-ledger record being created: the request sent to the server and the image
 * store its photos are kept in.
 */
class CreateLedgerGrowViewModel : ViewModel() {
    val imageDao = AppDatabase.getDatabase().imageDao()
    var request = LedgerCreateRequest()
}
