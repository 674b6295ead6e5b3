package app.repository.async

import app.api2.ApiService
import retrofit2.await

/**
 * 协程
 */
suspend fun postTaskedDetail(
    map: HashMap<String, String>
): Result<Any?> {
    // Wraps data as success without checking the response code; exceptions propagate uncaught.
    return Result.success(
        ApiService.surveyApi.taskDetail(
            map
        ).await().data
    )
}

/** Java form of [postTaskedDetail] for `fire(...)`: `new TaskDetailPostCoroutine(args, null)` runs it with the arguments. */
class TaskDetailPostCoroutine(private val map: HashMap<String, String>, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = postTaskedDetail(map)
}
