package app.repository.async

import app.api2.ApiService
import retrofit2.await
import com.dalverio.survey.logic.model.request.SlectSurByUserCodeRequest

/**
 * Wraps the whole response, not data; request errors are thrown.
 */
suspend fun selectSurByUserCode(request: SlectSurByUserCodeRequest): Result<Any?> {
    val response = ApiService.normalApi.selectSurByUserCode(request).await()
    return Result.success(response)
}

/** Java form of [selectSurByUserCode] for `fire(...)`: `new SelectSurByUserCodeCoroutine(args, null)` runs it with the arguments. */
class SelectSurByUserCodeCoroutine(private val request: SlectSurByUserCodeRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = selectSurByUserCode(request)
}
