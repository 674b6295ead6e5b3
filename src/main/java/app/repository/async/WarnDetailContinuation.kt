package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.WarnDetailRequest
import com.dalverio.survey.logic.model.response.WarnDetailResponse
import retrofit2.await

/**
 * 预警详情
 */
suspend fun warnDetail(request : WarnDetailRequest): Result<WarnDetailResponse> {
    // Only data is wrapped as success; exceptions from await reach the caller.
    return Result.success(ApiService.breedingApi.warnDetail(request).await().data)
}

/** Java form of [warnDetail] for `fire(...)`: `new WarnDetailContinuation(args, null)` runs it with the arguments. */
class WarnDetailContinuation(private val request: WarnDetailRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = warnDetail(request)
}
