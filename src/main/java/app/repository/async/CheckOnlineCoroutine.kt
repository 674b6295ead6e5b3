package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.CheckOnlineRequest
import com.dalverio.survey.logic.model.response.CheckOnlineResponse
import retrofit2.await

/**
 * 协程
 */
suspend fun checkOnline(
    data: CheckOnlineRequest
): Result<CheckOnlineResponse?> {
    // No response code check; info.data may be null inside a success.
    val info = ApiService.videoApi.checkOnline(data).await()
    return Result.success(info.data)
}

/** Java form of [checkOnline] for `fire(...)`: `new CheckOnlineCoroutine(args, null)` runs it with the arguments. */
class CheckOnlineCoroutine(private val data: CheckOnlineRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = checkOnline(data)
}
