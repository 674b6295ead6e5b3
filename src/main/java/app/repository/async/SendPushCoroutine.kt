package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.SendPushRequest
import retrofit2.await

/**
 * 协程
 */
suspend fun sendPush(
    data: SendPushRequest
): Result<Any?> {
    val response = ApiService.videoApi.sendPush(data).await()
    // Code is compared as a string; only exactly "200" counts as success.
    if (response.code == "200") {
        return Result.success(response.data)
    } else {
        return Result.failure(RuntimeException(response.msg))
    }
}

/** Java form of [sendPush] for `fire(...)`: `new SendPushCoroutine(args, null)` runs it with the arguments. */
class SendPushCoroutine(private val data: SendPushRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = sendPush(data)
}
