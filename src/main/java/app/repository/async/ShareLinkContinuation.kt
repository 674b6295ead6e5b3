package app.repository.async

import app.api2.ApiService
import retrofit2.await

suspend fun getShareLink(params: HashMap<String, String>): Result<Any?> {
    // Only the data field is returned, and a null data still counts as success.
    return Result.success(ApiService.surveyApi.getShareLink(params).await().data)
}

/** Java form of [getShareLink] for `fire(...)`: `new ShareLinkContinuation(args, null)` runs it with the arguments. */
class ShareLinkContinuation(private val params: HashMap<String, String>, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = getShareLink(params)
}
