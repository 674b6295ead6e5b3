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
