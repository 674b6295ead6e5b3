package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.EndByRoomidRequest
import retrofit2.await

/**
 * 协程
 */
suspend fun endRoomById(
    data: EndByRoomidRequest
): Result<String?> {
    // Success regardless of response code; exceptions from the call propagate uncaught.
    return Result.success(ApiService.videoApi.endRoomById(data).await().data)

}

/** Java form of [endRoomById] for `fire(...)`: `new EndRoomCoroutine(args, null)` runs it with the arguments. */
class EndRoomCoroutine(private val data: EndByRoomidRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = endRoomById(data)
}
