package app.repository.async

import com.dalverio.survey.logic.model.response.TaskDetailResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun localCase(businessNo: String): Result<TaskDetailResponse> {
    return coroutineScope {
        val localDeferred = async {
            loadCaseDetail(businessNo)
        }
        // Awaited at once, so this runs sequentially; a loading exception is rethrown, not
        // wrapped.
        Result.success(localDeferred.await())
    }
}

/** Java form of [localCase] for `fire(...)`: `new LocalCaseContinuation(args, null)` runs it with the arguments. */
class LocalCaseContinuation(private val businessNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = localCase(businessNo)
}
