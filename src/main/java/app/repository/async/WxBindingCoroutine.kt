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
