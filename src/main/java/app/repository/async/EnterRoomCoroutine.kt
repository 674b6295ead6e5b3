package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.EnterByRoomIdRequest
import com.dalverio.survey.logic.model.response.EnterRoomResponse
import retrofit2.await

/**
 * 协程
 */
suspend fun enterByRoomId(
    data: EnterByRoomIdRequest
): Result<EnterRoomResponse?> {
    // Response code is not checked; data may be null inside a success.
    return Result.success(ApiService.videoApi.enterByRoomId(data).await().data)
}

/** Java form of [enterByRoomId] for `fire(...)`: `new EnterRoomCoroutine(args, null)` runs it with the arguments. */
class EnterRoomCoroutine(private val data: EnterByRoomIdRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = enterByRoomId(data)
}
