package app.repository.async

import app.api2.ApiService
import com.dalverio.survey.logic.model.response.RemoteResponse
import retrofit2.await

/**
 * 获取远端数据
 */
suspend fun getRemoteData(
    registNo: String
): Result<RemoteResponse?> {
    // The request map carries exactly one entry, keyed registNo, holding the argument.
    val map = HashMap<String, String>()
    map["registNo"] = registNo
    val remoteDataResponse = ApiService.surveyApi.remoteData(map).await().data
    return Result.success(remoteDataResponse)
}

/** Java form of [getRemoteData] for `fire(...)`: `new RemoteDataCoroutine(args, null)` runs it with the arguments. */
class RemoteDataCoroutine(private val registNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = getRemoteData(registNo)
}
