package app.repository.async

import app.api2.ApiService
import retrofit2.await

suspend fun getShareLink(params: HashMap<String, String>): Result<Any?> {
    // Only the data field is returned, and a null data still counts as success.
    return Result.success(ApiService.surveyApi.getShareLink(params).await().data)
}
