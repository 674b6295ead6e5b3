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
