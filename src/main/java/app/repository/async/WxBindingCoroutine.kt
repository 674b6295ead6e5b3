package app.repository.async

import app.api2.ApiService
import retrofit2.await
import com.dalverio.survey.logic.model.request.WXBindingRequest

/**
 * Wraps only response data; request errors are thrown, not returned.
 */
suspend fun wxBinding(request: WXBindingRequest): Result<Any?> {
    val response = ApiService.normalApi.wxBinding(request).await()
    return Result.success(response.data)
}

/** Java form of [wxBinding] for `fire(...)`: `new WxBindingCoroutine(args, null)` runs it with the arguments. */
class WxBindingCoroutine(private val request: WXBindingRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = wxBinding(request)
}
