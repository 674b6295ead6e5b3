package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.GetFarmerIdResponse
import retrofit2.await

/**
 * 农户信息
 */
suspend fun getFarmerId(
    data: String
): Result<GetFarmerIdResponse?> {
    val requestData = ApiService.visitApi.farmerInfo(data).await()
    // Only the string "200" is success; otherwise msg becomes the failure message.
    if (requestData.code == "200") {
        return Result.success(requestData.data)
    } else {
        return Result.failure(RuntimeException(requestData.msg))
    }
}

/** Java form of [getFarmerId] for `fire(...)`: `new FarmerIdCoroutine(args, null)` runs it with the arguments. */
class FarmerIdCoroutine(private val data: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = getFarmerId(data)
}
