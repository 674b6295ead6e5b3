/*
 * Sends viewModel.request to the merge endpoint and emits exactly one Result: success once the
 * await returns, otherwise failure carrying the exception, with the response body ignored.
 */
package app.ledger.coroutine

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await

class MergeLedgerCoroutine(private val viewModel: LedgerMergeViewModel) {

    suspend operator fun invoke(scope: LiveDataScope<Result<Unit>>) {
        scope.emit(try {
            ApiService.fileApi.mergeLedger(
                viewModel.request
            ).await()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        })
    }
}
