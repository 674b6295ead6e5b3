/*
 * Sends a send-or-revert request through the survey API inside a liveData block and emits an empty
 * success string or the caught exception. SendOrRevertMini wraps the call as a suspend lambda for
 * Java callers.
 */
package app.tasklist.actions

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await

suspend fun LiveDataScope<Result<String>>.sendOrRevertMini(
    viewModel: TaskListViewModel,
    params: Map<String, Any>
) {
    viewModel.loadingState.postValue(true)
    try {
        ApiService.surveyApi.sendOrRevert(params).await()
        // The response body is discarded, and the loading flag set above is not cleared anywhere
        // in this function.
        emit(Result.success(""))
    } catch (e: Exception) {
        emit(Result.failure(e))
    }
}

/** Java form of [sendOrRevertMini] for `liveData(...)`: `new SendOrRevertMini(args, null)` runs it with the arguments. */
class SendOrRevertMini(
    private val viewModel: TaskListViewModel,
    private val params: Map<String, Any>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<Result<String>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<String>>) = scope.sendOrRevertMini(viewModel, params)
}
