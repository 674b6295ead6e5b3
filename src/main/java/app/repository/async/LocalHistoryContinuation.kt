/*
 * Wraps fetchHistory's result for a business number in a successful Result. An exception from
 * fetchHistory escapes instead.
 */
package app.repository.async

import com.dalverio.survey.logic.model.response.HistoryResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun localHistory(businessNo: String): Result<HistoryResponse> {
    return coroutineScope {
        val localDeferred = async {
            fetchHistory(businessNo)
        }
        Result.success(localDeferred.await())
    }
}
