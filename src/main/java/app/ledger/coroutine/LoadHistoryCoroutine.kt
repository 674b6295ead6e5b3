/*
 * Fetches ledger history into viewModel.ledger, emitting success or the caught exception as a
 * Result.
 */
package app.ledger.coroutine

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await

class LoadHistoryCoroutine(private val viewModel: LedgerMergeViewModel) {

    suspend operator fun invoke(scope: LiveDataScope<Result<Unit>>) {
        try {
            viewModel.ledger = ApiService.fileApi.getLedgerHistory(
                viewModel.params
            ).await().data
            // Emitted only after ledger is set, so an observer of success sees the new data.
            scope.emit(Result.success(Unit))
        } catch (e: Exception) {
            scope.emit(Result.failure<Unit>(e))
        }
    }
}
